package com.galnelor.doc.ui.license;

import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;

/**
 * 执照申请: the doctor's data before the face capture.
 */
public class LicenseApplyActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvDoctorName;
    TextView mTvDoctorSex;
    TextView mTvDoctorPhone;
    TextView mTvDoctorId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_license_apply;
    }

    @Override
    public void initView() {
        mTvTitle.setText("执照申请");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
