package com.galnelor.doc.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.ClearEditText;

/**
 * 修改手机号.
 */
public class ModifyPhoneActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvPhoneNumber;
    ClearEditText mEtVerify;
    Button mBtnSendMessageVerifyCode;
    ClearEditText mEtNewPhone;
    Button mBtnConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initView() {
        mTvTitle.setText("修改手机号");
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
