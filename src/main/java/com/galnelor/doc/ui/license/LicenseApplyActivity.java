/*
 * Shows the signed-in doctor's name, sex, phone and ID number, then starts FaceCaptureActivity for
 * a result. A RESULT_OK return means the application was accepted and closes this screen too,
 * while a refusal or back leaves it open behind any failure screen.
 */
package com.galnelor.doc.ui.license;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.manager.AccountManager;

/**
 * 执照申请: the doctor's data before the face capture; closes when the application was accepted.
 */
public class LicenseApplyActivity extends BaseActivity {
    private static final int REQUEST_FACE = 1;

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
        // Read once when the screen is created and not refreshed on return.
        Doctor doctor = AccountManager.getInstance().getUserInfo(this);
        mTvDoctorName.setText(doctor.getDoctorName());
        mTvDoctorSex.setText(doctor.getDoctorSex());
        mTvDoctorPhone.setText(doctor.getDoctorPhone());
        mTvDoctorId.setText(doctor.getDoctorIdNo());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.btn_confirm:
                // Its result comes back in onActivityResult under REQUEST_FACE.
                startActivityForResult(new Intent(this, FaceCaptureActivity.class), REQUEST_FACE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a refusal, which FaceCaptureActivity ends without RESULT_OK,
        // keeps this screen open.
        if (requestCode == REQUEST_FACE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
