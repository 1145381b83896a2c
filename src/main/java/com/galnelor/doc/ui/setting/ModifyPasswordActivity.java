/*
 * Screen for changing the account password with a verification code. It shows the account's phone
 * number and two input fields, and sends the send-code and submit clicks to the presenter built in
 * initPresenter. The presenter reads its inputs back through the contract getters. It drives the
 * screen through setTimer, which counts down on the send button, and through modifySuccess, which
 * logs the user out and opens the login-verification screen. Lifecycle overrides wrap their super
 * calls with NBS instrumentation, and onDestroy cancels any running countdown timer.
 */
package com.galnelor.doc.ui.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.interfaces.contract.ModifyPasswordContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.ModifyPasswordPresenter;
import com.galnelor.doc.ui.login.VerifyLoginActivity;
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
 * Describe: 修改密码界面
 */

public class ModifyPasswordActivity extends BaseMvpActivity<ModifyPasswordContract.Presenter>
    implements ModifyPasswordContract.View {

  public NBSTraceUnit _nbs_trace;

  /**
   * Package-visible rather than private so that the binding class in the same package can assign
   * them; they are null before binding and after unbind.
   */
  TextView tvTitle;
  TextView tvPhone;
  EditText etVerify;
  EditText etNewPwd;
  Button btnSendVerify;

  /**
   * time holds the seconds left in the current countdown and is shared between setTimer and the
   * timer's ticks.
   */
  private Timer mTimer;
  private int time;

  @Override
  public void initView() {
    tvTitle.setText(ResUtils.getText(R.string.str_modify_pwd));
  }

  @Override
  public void initData() {
    // The number shown here is what getMobile later returns to the presenter.
    tvPhone.setText(AccountManager.getInstance().getUserInfo(this).getDoctorPhone());
  }

  @Override
  public ModifyPasswordContract.Presenter initPresenter() {
    return new ModifyPasswordPresenter(this);
  }

  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // Ids not listed here fall through with no action.
    switch (view.getId()) {
      case R.id.ibtn_left:
        finish();
        break;
      case R.id.btn_send_verify:
        mPresenter.sendVerify();
        break;
      case R.id.btn_modify_password:
        mPresenter.modifyPassword();
        break;
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  @Override
  public String getDoctorFlow() {
    return AccountManager.getInstance().getUserInfo(this).getDoctorFlow();
  }

  @Override
  public String getMobile() {
    // Read back from the label, so the mobile sent is the account phone set in initData, not text
    // the user typed.
    return StringUtils.getTextView(tvPhone);
  }

  @Override
  public String getVerifyCode() {
    return StringUtils.getEditText(etVerify);
  }

  @Override
  public String getNewPassword() {
    return StringUtils.getEditText(etNewPwd);
  }

  /**
   * 倒计时结束后可重新发送验证码
   */
  @Override
  public void setTimer(final int sTime) {
    // Trace for sTime = 3: the ticks at 0, 1 and 2 seconds show 3, 2 and 1 with the button
    // disabled; the tick at 3 seconds finds time at 0, re-enables the button, resets time to 3 and
    // cancels. With sTime = 0 the first tick re-enables the button at once.
    time = sTime;
    // Any earlier countdown is cancelled so that two timers never decrement the same time field.
    if (mTimer != null) {
      mTimer.cancel();
    }
    mTimer = new Timer();
    TimerTask task = new TimerTask() {

      @Override
      public void run() {
        // The TimerTask runs on the Timer's own thread, so the view updates are posted to the
        // application handler instead of being made here.
        MyApplication.getMyAppHandler().post(new Runnable() {
          @Override
          public void run() {
            if (btnSendVerify == null) {
              return; // posted just before the screen was destroyed
            }
            if (time == 0) {
              btnSendVerify.setEnabled(true);
              btnSendVerify.setText(ResUtils.getText(R.string.str_re_get_verify));
              time = sTime;
              // Cancelling the Timer stops its ticks and ends its thread.
              mTimer.cancel();
            } else {
              btnSendVerify.setText(String.format(ResUtils.getText(R.string.str_retry), time));
              btnSendVerify.setEnabled(false);
              time--;
            }
          }
        });
      }
    };
    // 每秒刷新一次
    mTimer.schedule(task, 0, 1000);
  }

  @Override
  public void modifySuccess() {
    // Logging out comes before the login-verification screen opens, and finish removes this
    // screen, so back navigation does not return to it.
    AccountManager.getInstance().logout(this);
    launchActivity(VerifyLoginActivity.class);
    finish();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_modify_password;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    // Tracing starts before super.onCreate so that it spans the base class's creation work.
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(bundle);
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
  protected void onDestroy() {
    // Stops further ticks; a tick already posted to the handler may still run, which the null
    // check on btnSendVerify covers.
    if (mTimer != null) {
      mTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
