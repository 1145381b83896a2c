/*
 * Changes the doctor's phone number in two steps through AccountPresenter. First a code is sent to
 * the number in mEtNewPhone; then that number is submitted with the code. sendVerifySuccess starts
 * a 60-second countdown that keeps the send button disabled. modifyPhoneSuccess writes the new
 * number into the stored Doctor, posts the event and closes. onDestroy drops the pending tick so
 * the Runnable stops touching the button.
 */
package com.galnelor.doc.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.interfaces.contract.AccountContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.AccountPresenter;
import com.galnelor.doc.util.EventBusUtils;
import com.galnelor.doc.util.ResUtils;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.ClearEditText;

/**
 * 修改手机号: SMS code to the new phone, then the change; the security centre refreshes on 65282.
 */
public class ModifyPhoneActivity extends BaseMvpActivity<AccountContract.Presenter> implements AccountContract.View {

    TextView mTvTitle;
    TextView mTvPhoneNumber;
    ClearEditText mEtVerify;
    Button mBtnSendMessageVerifyCode;
    ClearEditText mEtNewPhone;
    Button mBtnConfirm;
    /**
     * Seconds still to wait. The Runnable displays the current value and then decrements it.
     */
    private int mSecondsLeft;
    // One tick a second until the code may be requested again.
    private final Runnable mCountdown = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, the first run shows 60 and leaves 59. The run that finds 0
            // re-enables the button, shows the re-get text and stops reposting.
            boolean waiting = mSecondsLeft > 0;
            mBtnSendMessageVerifyCode.setEnabled(!waiting);
            mBtnSendMessageVerifyCode.setText(waiting ? String.format(ResUtils.getText(R.string.str_retry), mSecondsLeft--)
                    : ResUtils.getText(R.string.str_re_get_verify));
            if (waiting) {
                // The tick is posted on the button's handler, which is why onDestroy removes it
                // from the same view.
                mBtnSendMessageVerifyCode.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public AccountContract.Presenter initPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("修改手机号");
        mTvPhoneNumber.setText(AccountManager.getInstance().getPhone(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.btn_send_message_verify_code:
                // The code goes to the new number typed by the user, not to the current one shown
                // in mTvPhoneNumber.
                mPresenter.sendModifyPhoneVerify(StringUtils.getEditText(mEtNewPhone));
                break;
            case R.id.btn_confirm:
                mPresenter.modifyPhone(StringUtils.getEditText(mEtNewPhone), StringUtils.getEditText(mEtVerify));
                break;
            default:
                break;
        }
    }

    @Override
    public void sendVerifySuccess() {
        mSecondsLeft = 60;
        // Runs once right away so the button is disabled and shows 60 without waiting a second.
        mCountdown.run();
    }

    @Override
    public void modifyPhoneSuccess(String phone) {
        // The cached Doctor is updated so screens that read AccountManager see the new number
        // without a reload.
        Doctor doctor = AccountManager.getInstance().getUserInfo(this);
        doctor.setDoctorPhone(phone);
        AccountManager.getInstance().saveUserInfo(this, doctor);
        EventBusUtils.sendEvent(new BaseEvent<>(65282));
        toast("手机号修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        mBtnSendMessageVerifyCode.removeCallbacks(mCountdown);
        super.onDestroy();
    }
}
