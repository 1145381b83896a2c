/*
 * Signs the doctor in with phone number and password through LoginPresenter, which this screen
 * supplies with the phone, password and agreement state through its getters. When login succeeds,
 * loginSuccess saves the doctor, registers the device and account for push, broadcasts a
 * login-status event, and replaces this screen with the main one. setTimer and changeTokenSuccess
 * are left empty on this screen.
 */
package com.galnelor.doc.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.api.ApiService;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.event.LoginStatusEvent;
import com.galnelor.doc.entity.response.ChangeTokenRespEntity;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.interfaces.contract.LoginContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.LoginPresenter;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.ui.home.MainActivity;
import com.galnelor.doc.util.AppUtils;
import com.galnelor.doc.util.EventBusUtils;
import com.galnelor.doc.util.StringUtils;

/**
 * 密码登录.
 */
public class LoginActivity extends BaseMvpActivity<LoginContract.Presenter>
        implements LoginContract.View {

    TextView tvTitle;
    EditText etPhone;
    EditText etPwd;
    CheckBox cbAgree;

    @Override
    public LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        tvTitle.setText("密码登录");
    }

    @Override
    public String getMobile() {
        // Gives the presenter the phone field's current text through LoginContract.View.
        return StringUtils.getEditText(etPhone);
    }

    @Override
    public String getPassword() {
        return StringUtils.getEditText(etPwd);
    }

    @Override
    public String getVerifyCode() {
        // This screen logs in with a password only.
        return null;
    }

    @Override
    public boolean getIsCheckAgreement() {
        // Only reports the checkbox state; this screen itself still calls login when the box is
        // unchecked.
        return cbAgree.isChecked();
    }

    @Override
    public void setTimer(int sec) {
    }

    @Override
    public void changeTokenSuccess(ChangeTokenRespEntity respEntity) {
    }

    /**
     * Same path as VerifyLoginActivity.loginSuccess; event 65281 also closes VerifyLoginActivity.
     */
    @Override
    public void loginSuccess(Doctor doctor) {
        // The doctor is saved first, before the push registration and the event that tell the rest
        // of the app about the login.
        AccountManager.getInstance().saveUserInfo(this, doctor);
        // Push is keyed two ways: an alias from the device's unique id, and an account bound to
        // the doctor's flow id.
        MyApplication.aliPushAddAlias(AppUtils.getUniqueId());
        MyApplication.aliPushBindAccount(doctor.getDoctorFlow());
        EventBusUtils.sendEvent(new BaseEvent<>(65281, new LoginStatusEvent(1)));
        // finish() after launching takes the login screen off the back stack, so Back from the
        // main screen does not return here.
        launchActivity(MainActivity.class);
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.btn_login:
                // The presenter reads the inputs back through the getters above at the moment of
                // the tap.
                mPresenter.login();
                break;
            case R.id.tv_user_agreement:
                WebViewActivity.launch(this, ApiService.INFORMEDAGREEMENT);
                break;
            default:
                break;
        }
    }
}
