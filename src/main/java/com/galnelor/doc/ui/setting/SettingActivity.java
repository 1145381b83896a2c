/*
 * Settings screen that shows the cache size, the app version and the current text-size label, and
 * reacts to taps on its rows. SettingActivity_ViewBinding fills the four TextView fields and sends
 * every bound tap to onClick, which branches on the view id. Tapping the version row asks
 * VersionPresenter for version data, and the answer comes back through showUpdateDialog. Events
 * from the event bus arrive in receiveEvent, which opens, updates or closes a progress dialog. The
 * NBS calls in the lifecycle overrides wrap each super call with tracing hooks.
 */
package com.galnelor.doc.ui.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.api.ApiService;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.event.DownStatusEvent;
import com.galnelor.doc.entity.response.DictRespEntity;
import com.galnelor.doc.entity.response.VersionRespEntity;
import com.galnelor.doc.interfaces.contract.VersionContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.manager.UpdateAppManager;
import com.galnelor.doc.presenter.VersionPresenter;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.ui.login.VerifyLoginActivity;
import com.galnelor.doc.util.AppUtils;
import com.galnelor.doc.util.DataCleanUtils;
import com.galnelor.doc.util.HProgressDialogUtils;
import com.galnelor.doc.util.ResUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 设置
 */
public class SettingActivity extends BaseMvpActivity<VersionContract.Presenter> implements VersionContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * These four fields are set by SettingActivity_ViewBinding. They are null before binding and
     * after unbind, so initView, initData and onStart depend on binding having run first.
     */
    TextView tvTitle;
    TextView tvCacheSize;
    TextView tvVersion;
    TextView tvTextSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public VersionContract.Presenter initPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Only events with code 65283 are handled, and any other code is ignored. The data is cast
        // to DownStatusEvent, which throws if it is another type. Status 65281 opens the dialog,
        // 65282 pushes the progress value, and any other status closes it.
        if (event.getCode() == 65283){
            DownStatusEvent e = (DownStatusEvent) event.getData();
            if (e.getStatus() == 65281){
                HProgressDialogUtils.showDialog(this, ResUtils.getText(R.string.str_downing),false);
            }else if (e.getStatus() == 65282){
                HProgressDialogUtils.setProgress(e.getProgress());
            }else {
                HProgressDialogUtils.cancel();
            }
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(ResUtils.getText(R.string.str_setting));
    }

    @Override
    public void initData() {
        // Both values are read fresh on each call, so calling initData again refreshes the labels.
        // For example, a version name of "2.1" is shown as "V2.1".
        tvCacheSize.setText(DataCleanUtils.getTotalCacheSize(this));
        tvVersion.setText("V"+ AppUtils.getVerName(this));
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // This label is set in onStart rather than initData, so it is refreshed each time the
        // screen becomes visible again, including on return from TextSizeActivity.
        tvTextSize.setText(AccountManager.getInstance().getTextScalaName());
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Called by the binding's listeners for the eight bound views. Any id not listed falls through
     * to default and does nothing except the instrumentation enter/exit pair.
     */
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.rl_cache:
                //清除cache
                String hint = String.format(ResUtils.getText(R.string.str_is_clear_cache), DataCleanUtils.getTotalCacheSize(this));
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage(hint)
                        .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                        .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After clearing, initData re-reads the cache size so the row
                                // shows the new total.
                                DataCleanUtils.clearAllCache(SettingActivity.this);
                                toast(ResUtils.getText(R.string.str_clear_cache_success));
                                initData();
                            }
                        })
                        .show();
                break;
            case R.id.rl_version:
                //检查版本更新
                showLoadingDialog(null);
                mPresenter.getVersion();
                break;
            case R.id.tv_about:
                //关于我们
                WebViewActivity.launch(this, ApiService.ABOUTUS);
                break;
            case R.id.btn_exit://退出
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage(ResUtils.getText(R.string.str_is_exit))
                        .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                        .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout runs first, then the login screen opens. finish removes
                                // settings from the back stack.
                                AccountManager.getInstance().logout(SettingActivity.this);
                                launchActivity(VerifyLoginActivity.class);
                                finish();
                            }
                        })
                        .show();
                break;

            case R.id.rl_text_size:
                launchActivity(TextSizeActivity.class);
                break;


            case R.id.tv_user_agreement:
                //用户协议
                WebViewActivity.launch(this, ApiService.USER_AGREEMENT);
                break;

            case R.id.tv_private_agreement:
                //隐私政策
                WebViewActivity.launch(this, ApiService.PRIVACY_POLICY);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void getDictInfoSuccess(DictRespEntity dict) {
    }

    @Override
    public void showUpdateDialog(VersionRespEntity data) {
        // Only the exact, case-sensitive string "No" counts as up to date. Any other value,
        // including null, opens the update dialog. The data argument itself must not be null.
        if (TextUtils.equals(data.getIsUpdate(),"No")){
            //没有新版本
            toast(ResUtils.getText(R.string.str_version_latest));
        }else {
            UpdateAppManager.showUpdateDialog(this, data);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // traced span.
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
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
