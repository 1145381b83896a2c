/*
 * Shows the signed-in doctor's name and turns taps on seven account rows into screen launches.
 * onCreateView inflates the layout, keeps the name view and registers the fragment as click
 * listener on each row id, and onClick maps the tapped id to its activity. The name is read again
 * from AccountManager in every onResume rather than once at creation.
 */
package com.galnelor.doc.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.ui.followup.ScheduleRemindListActivity;
import com.galnelor.doc.ui.license.LicenseApplyActivity;
import com.galnelor.doc.ui.medicine.CommonMedicineActivity;
import com.galnelor.doc.ui.my.PersonInfoActivity;
import com.galnelor.doc.ui.my.SecuritySettingActivity;
import com.galnelor.doc.ui.recipe.RecipeTpActivity;
import com.galnelor.doc.ui.setting.SettingActivity;

/**
 * 我的: the doctor's name and the rows to the account screens.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    private TextView mTvName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        mTvName = root.findViewById(R.id.tv_mine_name);
        // Each id here needs a matching case in onClick to do anything, and each must exist in
        // fragment_mine, since the listener is set on the found view directly.
        int[] rows = {R.id.rl_mine_info, R.id.rl_mine_license, R.id.rl_mine_common_med,
                R.id.rl_mine_recipe_tp, R.id.rl_mine_schedule, R.id.rl_mine_security, R.id.rl_mine_setting};
        for (int id : rows) {
            root.findViewById(id).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a name changed in PersonInfoActivity shows on return.
        Doctor doctor = AccountManager.getInstance().getUserInfo(getContext());
        // A missing doctor record or a null name shows an empty name instead of the text "null".
        mTvName.setText(doctor == null || doctor.getDoctorName() == null ? "" : doctor.getDoctorName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_mine_info:
                open(PersonInfoActivity.class);
                break;
            case R.id.rl_mine_license:
                open(LicenseApplyActivity.class);
                break;
            case R.id.rl_mine_common_med:
                open(CommonMedicineActivity.class);
                break;
            case R.id.rl_mine_recipe_tp:
                // Tag 0: template management.
                RecipeTpActivity.launch(getContext(), 0, null);
                break;
            case R.id.rl_mine_schedule:
                open(ScheduleRemindListActivity.class);
                break;
            case R.id.rl_mine_security:
                open(SecuritySettingActivity.class);
                break;
            case R.id.rl_mine_setting:
                open(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screen with no extras; a row whose screen needs arguments, like the template row,
     * calls that screen's own launch instead.
     */
    private void open(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
