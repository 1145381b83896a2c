package com.galnelor.doc.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.StateLinearLayout;

/**
 * 个人信息.
 */
public class PersonInfoActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivAvatar;
    TextView tvNick;
    TextView tvSex;
    StateLinearLayout sll;
    TextView tvInfo;
    TextView tvGood;
    TextView tvDepartment;
    TextView tvHospital;
    TextView tvDocTitle;
    TextView tvIdNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人信息");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
