/*
 * Lets a doctor set a four-digit prescription password, confirmed by an SMS code. The digits typed
 * on the screen are checked on confirm, which opens a dialog with a send-SMS link and a second
 * code view. A send tap asks the presenter for an SMS; its reply through getOpPasswordSmsSuccess
 * starts a once-per-second countdown on the link. A completed dialog code builds a save request
 * with the doctor flow, the SMS code and the encrypted screen password, and saveOpPasswordSuccess
 * closes the dialog and may finish the screen. The countdown timer and count are shared by the
 * send path, the dialog's cancel path and onDestroy.
 */
package com.galnelor.doc.ui.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.request.SaveOpPasswordReqParam;
import com.galnelor.doc.entity.response.GetDensityFreeRespEntity;
import com.galnelor.doc.interfaces.contract.OpPwdContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.OpPwdPresenter;
import com.galnelor.doc.util.EncryptionUtils;
import com.galnelor.doc.util.ResUtils;
import com.galnelor.doc.widget.VerificationCodeView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Timer;
import java.util.TimerTask;

public class RecipePwdSettingActivity
        extends BaseMvpActivity<OpPwdPresenter>
        implements OpPwdContract.View {

    /**
     * Intent extra key carrying whether the screen should close after a successful save.
     */
    private static final String KEY_CLOSE_AFTER_SET = "CLOSE_AFTER_SET";
    public NBSTraceUnit _nbs_trace;
    /**
     * These three views are filled by the view binding class for this activity.
     */
    TextView mTvTitle;
    VerificationCodeView mVerificationView;
    Button mBtnConfirm;
    /**
     * Rebuilt on every confirm that passes the length check; saveOpPasswordSuccess dismisses the
     * latest one.
     */
    private AlertDialog  mInputDialog;
    /**
     * Read from the intent in initData; false when the extra is absent.
     */
    boolean                                mIsCloseAfterSet;

    /**
     * Send link of the most recently built dialog; the countdown updates this view.
     */
    private TextView mTvSendVerify;
    private String mDocFlow;
    /**
     * Countdown timer; replaced on each successful send and cancelled when the dialog is cancelled
     * and in onDestroy.
     */
    private Timer mTimer;
    /**
     * Seconds left in the countdown; seeded by the presenter's reply and decremented once per tick
     * on the UI thread.
     */
    private int mCountdownTime;

    /**
     * Starts the screen; pass true to have it finish after the password is saved.
     */
    public static void start(Context context, boolean isCloseAfterSet) {
        Intent starter = new Intent(context, RecipePwdSettingActivity.class);
        starter.putExtra(KEY_CLOSE_AFTER_SET, isCloseAfterSet);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_pwd_setting;
    }

    @Override
    public OpPwdPresenter initPresenter() {
        return new OpPwdPresenter(this);
    }

    @Override
    public void initView() {
        // Fixed title text for the prescription password screen.
        mTvTitle.setText("开方密码");
        // One-shot timer: 200 ms after initView it asks for the keyboard on the code view. It runs
        // on the timer's thread, and the null check skips the request when no input service is
        // returned. The timer then ends its thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) RecipePwdSettingActivity.this.
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null)
                    inputManager.showSoftInput(mVerificationView, 0);
                timer.cancel();
            }
        }, 200);
    }

    @Override
    public void initData() {
        super.initData();
        // Doctor flow used in both the SMS request and the save request.
        mDocFlow = AccountManager.getInstance().getDocFlow(this);
        mIsCloseAfterSet = getIntent().getBooleanExtra(KEY_CLOSE_AFTER_SET, false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Finishing the code only hides the keyboard; nothing is submitted until the confirm
        // button is pressed.
        mVerificationView.setOnCodeFinishListener(
                new VerificationCodeView.OnCodeFinishListener() {
                    public void onComplete(String content) {
                        InputMethodManager inputManager =
                                (InputMethodManager) RecipePwdSettingActivity.this.
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null)
                            inputManager.hideSoftInputFromWindow(mVerificationView.getWindowToken(), 0);
                    }
                });
    }


    public void onViewClicked(View view) {
        // Handles the confirm and back buttons, which the binding class wires to this method.
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Only exactly four digits pass; for example a result of "12" has length 2, shows
                // the toast and opens no dialog.
                if (mVerificationView.getResult().length() != 4) {
                    toast("请输入4位密码");
                    return;
                }
                mInputDialog = new AlertDialog.Builder(this).create();

                View dialogView = View.inflate(this, R.layout.view_virify_code_dialog, null);
                mTvSendVerify = dialogView.findViewById(R.id.tv_send_verify);
                // Requests an SMS for this doctor; the countdown starts only when the presenter
                // calls getOpPasswordSmsSuccess.
                mTvSendVerify.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        mPresenter.getOpPasswordSms(mDocFlow);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                VerificationCodeView vc = dialogView.findViewById(R.id.verification_view);
                // When the dialog code is complete, the save request carries the doctor flow, that
                // SMS code and the four screen digits encrypted to Base64 by EncryptionUtils.
                vc.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {

                    public void onComplete(String result) {
                        SaveOpPasswordReqParam passwordReqParam = new SaveOpPasswordReqParam();
                        passwordReqParam.setDoctorFlow(mDocFlow);
                        passwordReqParam.setVerifyCode(result);
                        passwordReqParam.setNewPassword(EncryptionUtils.encryptToBase64(mVerificationView.getResult(), "YOUR_AES_KEY_16B"));
                        mPresenter.saveOpPassword(passwordReqParam);
                    }
                });
                // A cancel, such as the back key, stops any running countdown; outside taps do not
                // cancel because of the next setting.
                mInputDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialogInterface) {
                        if (mTimer != null)
                            mTimer.cancel();
                    }
                });
                mInputDialog.setCanceledOnTouchOutside(false);
                mInputDialog.setView(dialogView);
                mInputDialog.show();
                // This is set after show(). WRAP_CONTENT on both sides gives the dialog the size of
                // its layout.
                WindowManager.LayoutParams lp = mInputDialog.getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mInputDialog.getWindow().setAttributes(lp);
                break;
            // Back button just closes the screen without saving.
            case R.id.ibtn_left:
                finish();
                break;
        }
    }

    /**
     * Cancelling the old timer first keeps two countdowns from ticking on the same link.
     */
    private void onVerifySendSuccess() {
        if (mTimer != null)
            mTimer.cancel();
        mTimer = new Timer();

        // First tick runs at once, then about every second; with sec = 3 the link shows 3, 2, 1
        // disabled, and the fourth tick finds 0, re-enables it and restores the send text.
        mTimer.schedule(new TimerTask() {
            public void run() {
                // Ticks arrive on the timer thread, so the view and count updates are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (mCountdownTime == 0) {
                            mTvSendVerify.setEnabled(true);
                            mTvSendVerify.setText("向注册手机号发送短信");
                            // stops this countdown and its thread
                            mTimer.cancel();
                        } else {
                            mTvSendVerify.setText(String.format(
                                    ResUtils.getText(
                                            R.string.str_retry),
                                    mCountdownTime));
                            mTvSendVerify.setEnabled(false);
                            mCountdownTime--;
                        }
                    }

                });
            }
        }, 0, 1000);
    }

    /**
     * The contract requires this and the other empty callbacks; this screen does nothing with
     * them.
     */
    public void judgeHasOpPasswordSuccess(int tag, boolean needOpPwd, boolean hasOpPwd, int pwdExempt, String qrResp) {

    }

    /**
     * The seconds to wait come from the presenter and seed the countdown before it starts.
     */
    public void getOpPasswordSmsSuccess(int sec) {
        mCountdownTime = sec;
        onVerifySendSuccess();
    }

    /**
     * Dismisses the dialog only if it is still showing, shows a success toast and finishes only
     * when the screen was started with the close flag.
     */
    public void saveOpPasswordSuccess() {
        if (mInputDialog != null && mInputDialog.isShowing())
            mInputDialog.dismiss();
        toast("密码修改成功");
        if (mIsCloseAfterSet)
            finish();
    }


    public void verifyOpPasswordSuccess(boolean isOk, int tag) {

    }

    public void getDensityFreeSuccess(GetDensityFreeRespEntity respEntity) {

    }

    public void closeDensityFreeSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the trace.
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
        // Stops the countdown so no tick touches the views after the activity is destroyed.
        if (mTimer != null)
            mTimer.cancel();
        super.onDestroy();
    }

}
