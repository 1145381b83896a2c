/*
 * Decides the first screen after launch, behind a consent gate. If consent is already recorded, a
 * logged-in user's token is refreshed through the presenter, using the value from getDocFlow. When
 * changeTokenSuccess arrives, the new token is saved and startMain runs. A logged-out user goes
 * straight to startMain. Without consent, a dialog is shown; accepting it records consent,
 * initialises the SDKs and then takes the same login branch. startMain posts a delayed navigation
 * tagged with this activity, and onDestroy removes it. The lifecycle overrides wrap each super
 * call with the tracing library's hooks.
 */
package com.galnelor.doc.ui.splash;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.api.ApiService;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.response.ChangeTokenRespEntity;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.interfaces.contract.LoginContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.LoginPresenter;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.ui.home.MainActivity;
import com.galnelor.doc.ui.login.VerifyLoginActivity;
import com.galnelor.doc.util.ResUtils;
import com.galnelor.doc.util.SpanStringUtils;
import com.galnelor.doc.util.StatusBarUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 闪屏页
 *
 */

public class SplashActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * Contract callback left empty; the splash shows no timer.
     */
    @Override
    public void setTimer(int time) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        // Consent is checked before login state, so no token request or navigation starts until
        // the user has agreed.
        if (AccountManager.getInstance().isPrivateAgreement()) {
            if (AccountManager.getInstance().isLogin(this)) {
                String doctorFlow = AccountManager.getInstance().getDocFlow(this);
                // The refresh is asynchronous: navigation waits until changeTokenSuccess calls
                // startMain.
                mPresenter.changeToken(doctorFlow);
            } else {
                startMain();
            }
        } else {
            showPrivateAgreementDialog();
        }
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Builds the consent dialog from its own layout, with agreement text, an accept button and a
     * decline button.
     */
    private void showPrivateAgreementDialog() {
        View view = View.inflate(this, R.layout.view_dialog_private_agreement, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Without LinkMovementMethod the ClickableSpans below would be drawn in colour but taps on
        // them would not reach onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is built from an empty builder in four appended pieces: the intro, two coloured
        // clickable titles and a closing clause. The first title opens ApiService.USER_AGREEMENT
        // and the second opens ApiService.PRIVACY_POLICY, each in WebViewActivity.
        tvContent.setText(SpanStringUtils.getBuilder("")
                .append(this, "欢迎您使用示例健康产品！为了您更加放心地使用，请您务必仔细阅读，充分理解协议中的条款内容后再点击同意，以便您能够更好地行使个人权利及保护个人信息。\n" +
                        "【请您注意】如果您不同意以下协议或其中任何条款约定，您可以点击不同意，暂停使用示例健康的产品和服务。如果您点击同意即表示您已阅读并同意")
                .append(this, "《用户协议》").setForegroundColor(ResUtils.getColor(R.color.colorPrimary)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        WebViewActivity.launch(SplashActivity.this, ApiService.USER_AGREEMENT);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .append(this, "《隐私政策》").setForegroundColor(ResUtils.getColor(R.color.colorPrimary)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        WebViewActivity.launch(SplashActivity.this, ApiService.PRIVACY_POLICY);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .append(this, "并同意将您的服务信息上传至医疗监管平台。").create(this));
        // With setCancelable(false), back presses and outside taps cannot close the dialog, so the
        // user must press one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).show();
        // Declining finishes the splash without starting any other screen.
        tvCancel.setOnClickListener(v -> finish());
        tvOk.setOnClickListener(v -> {
            // Consent is stored and the dialog dismissed before initSDK runs. The flow then
            // repeats initView's login branch, so accepted and pre-accepted launches continue the
            // same way.
            AccountManager.getInstance().setPrivateAgreement();
            dialog.dismiss();
            MyApplication.getApplication().initSDK();
            if (AccountManager.getInstance().isLogin(SplashActivity.this)) {
                String doctorFlow = AccountManager.getInstance().getDocFlow(SplashActivity.this);
                mPresenter.changeToken(doctorFlow);
            } else {
                startMain();
            }
        });
    }

    private void startMain() {
        // The splash stays up for 1800 ms. Login state is read again when the delay ends, so the
        // destination reflects state at that moment. finish() removes the splash from the back
        // stack. The post is tagged with this screen, so onDestroy can drop it when the user
        // leaves first.
        MyApplication.getMyAppHandler().postAtTime(() -> {
            if (AccountManager.getInstance().isLogin(SplashActivity.this)) {
                launchActivity(MainActivity.class);
            } else {
                launchActivity(VerifyLoginActivity.class);
            }
            finish();
        }, this, SystemClock.uptimeMillis() + 1800);
    }

    /**
     * The splash only uses the presenter's token refresh, so the contract's form getters return
     * false or null here.
     */
    @Override
    public boolean getIsCheckAgreement() {
        return false;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getVerifyCode() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    /**
     * The token is saved before the 1800 ms delay starts, so it is stored by the time startMain's
     * runnable rechecks isLogin.
     */
    @Override
    public void changeTokenSuccess(ChangeTokenRespEntity respData) {
        AccountManager.getInstance().saveToken(this, respData.getToken());
        startMain();
    }

    /**
     * Left empty because the splash never performs a credential login.
     */
    @Override
    public void loginSuccess(Doctor doctor) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end hook runs after it, so the measured
        // span covers the base class's create work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    @Override
    protected void onDestroy() {
        // Removes every callback posted with this activity as token, including startMain's pending
        // navigation. Without this, the navigation could still run after the splash is destroyed.
        MyApplication.getMyAppHandler().removeCallbacksAndMessages(this);
        super.onDestroy();
    }
}
