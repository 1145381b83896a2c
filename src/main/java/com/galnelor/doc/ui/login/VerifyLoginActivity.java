/*
 * Runs the verification-code login screen as the view side of a LoginContract presenter. The
 * presenter reads the phone, code and agreement box through the getters, and calls back setTimer
 * to start the resend countdown and loginSuccess when login works. Button clicks go from onClick
 * to the presenter or to other screens. A Timer ticks once a second off the main thread and posts
 * each step to the app handler, so the shared time counter and the button change only on the main
 * thread. An event bus event with code 65281 and status 1 closes the screen, whether this screen's
 * own success path sent it or another sender did.
 */
package com.galnelor.doc.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.galnelor.doc.util.ResUtils;
import com.galnelor.doc.util.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码登录.
 */
public class VerifyLoginActivity extends BaseMvpActivity<LoginContract.Presenter>
        implements LoginContract.View {

    public NBSTraceUnit _nbs_trace;

    ImageButton ibtnLeft;
    TextView tvTitle;
    EditText etPhone;
    EditText etVerify;
    Button btnSendVerify;
    CheckBox cbAgree;

    /**
     * Created by setTimer, and cancelled by finish, by onDestroy or when the count reaches zero;
     * it is null until the first setTimer call.
     */
    private Timer mTimer;
    /**
     * Seconds left in the countdown; the posted Runnable reads and decrements it.
     */
    private int time;

    @Override
    public LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        int code = event.getCode();
        // The data is cast without a type check, so any sender of this code must attach a
        // LoginStatusEvent.
        if (code == 65281) {
            LoginStatusEvent loginStatusEvent = (LoginStatusEvent) event.getData();
            if (loginStatusEvent.getStatus() == 1) {
                finish();
            }
        }
    }

    @Override
    public void initView() {
        // The back button is bound but hidden, and onClick has no case for it.
        ibtnLeft.setVisibility(View.GONE);
        tvTitle.setText(ResUtils.getText(R.string.str_verify_login));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_login;
    }

    @Override
    public String getMobile() {
        return StringUtils.getEditText(etPhone);
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getVerifyCode() {
        return StringUtils.getEditText(etVerify);
    }

    @Override
    public boolean getIsCheckAgreement() {
        return cbAgree.isChecked();
    }

    @Override
    public void setTimer(final int sTime) {
        time = sTime;
        // Cancelling the old Timer keeps a repeated send from running two countdowns against the
        // same time field.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MyApplication.getMyAppHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // With sTime 60, the tick at 0 s shows 60 and leaves 59, the tick at 59 s
                        // shows 1 and leaves 0, and the tick at 60 s re-enables the button.
                        if (time == 0) {
                            btnSendVerify.setEnabled(true);
                            btnSendVerify.setText(ResUtils.getText(R.string.str_re_get_verify));
                            // Restores the start value and stops the Timer with its thread.
                            time = sTime;
                            mTimer.cancel();
                        } else {
                            btnSendVerify.setText(String.format(ResUtils.getText(R.string.str_retry), time));
                            btnSendVerify.setEnabled(false);
                            time--;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void changeTokenSuccess(ChangeTokenRespEntity response) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void loginSuccess(Doctor doctor) {
        // The account is saved and the push alias and account are bound before the status-1 event
        // goes out and MainActivity opens; the doctor flow value becomes the push account.
        AccountManager.getInstance().saveUserInfo(this, doctor);
        MyApplication.aliPushAddAlias(AppUtils.getUniqueId());
        MyApplication.aliPushBindAccount(doctor.getDoctorFlow());
        EventBusUtils.sendEvent(new BaseEvent<>(65281, new LoginStatusEvent(1)));
        launchActivity(MainActivity.class);
        finish();
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_send_verify:
                mPresenter.sendVerify();
                break;
            case R.id.btn_login:
                mPresenter.verifyLogin();
                break;
            case R.id.btn_password_login:
                // This screen is not finished here; it stays underneath and closes when a status-1
                // login event arrives.
                launchActivity(LoginActivity.class);
                break;
            case R.id.tv_user_agreement:
                WebViewActivity.launch(this, ApiService.INFORMEDAGREEMENT);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void finish() {
        // Cancelling after super.finish means the Timer schedules no further ticks for a closing
        // screen.
        super.finish();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /** A screen destroyed without finish (a rotation) stops its countdown too. */
    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the traced span includes the base class's setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded before the default handling, so back presses are logged even when
        // the base class consumes them.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
