/*
 * Runs the account security screen. It fills in the title and the current phone number, then asks
 * the presenter for the password-exempt state of the stored doc flow, and shows or hides the
 * exempt block with its end time when the reply arrives. Clicks that
 * SecuritySettingActivity_ViewBinding forwards to onViewClicked do one of three things: close the
 * screen, open the phone, password or recipe-password screens, or ask the presenter to close the
 * exemption. A successful close queries the state again, so the block changes only after the
 * server's new answer. The lifecycle overrides wrap each base call in trace hooks.
 */
package com.galnelor.doc.ui.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.GetDensityFreeRespEntity;
import com.galnelor.doc.interfaces.contract.OpPwdContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.OpPwdPresenter;
import com.galnelor.doc.ui.setting.ModifyPasswordActivity;
import com.galnelor.doc.ui.setting.ModifyPhoneActivity;
import com.galnelor.doc.util.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class SecuritySettingActivity extends BaseMvpActivity<OpPwdPresenter> implements OpPwdContract.View {
    private static final String TAG = "TAGSecuritySettingActivity";
    public NBSTraceUnit _nbs_trace;
    TextView mTvTitle;
    LinearLayout mLvPwdExemptInfo;
    TextView mTvExpireTime;
    TextView mTvModifyPhone;
    /**
     * Read from AccountManager in initData and sent with both getDensityFree and closeDensityFree.
     * It is null until initData has run.
     */
    private String mDocFlow;

    @Override
    public OpPwdPresenter initPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // OpPwdContract.View callbacks below.
        return new OpPwdPresenter(this);
    }

    @Override
    public void initView() {
        // mTvTitle is non-null only after SecuritySettingActivity_ViewBinding has assigned it.
        mTvTitle.setText("安全中心");
        String phone = AccountManager.getInstance().getPhone(this);
        // receiveEvent builds the same label, so a change to its format must be made in both
        // places.
        mTvModifyPhone.setText("修改手机号（当前：" + StringUtils.strSafe(phone) + "）");
    }

    @Override
    public void initData() {
        super.initData();
        mDocFlow = AccountManager.getInstance().getDocFlow(this);
        // The reply is handled in getDensityFreeSuccess, which sets the exempt block's visibility
        // and end time.
        mPresenter.getDensityFree(mDocFlow);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // refresh the shown phone number after it has been changed
        if (event.getCode() == 65282) {
            // The phone is read again from AccountManager, not from the event, so the label shows
            // whatever is stored when the event arrives.
            String phone = AccountManager.getInstance().getPhone(this);
            mTvModifyPhone.setText("修改手机号（当前：" + StringUtils.strSafe(phone) + "）");
        }

    }

    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to event bus registration, which receiveEvent needs in order to see the
        // phone-change event.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_setting;
    }

    public void onViewClicked(View view) {
        // SecuritySettingActivity_ViewBinding wires each of these ids to this method. Any other id
        // falls to default and does nothing.
        switch (view.getId()) {
            case R.id.ibtn_left:
                this.finish();
                break;
            case R.id.tv_close_pwd_exempt:
                // The block is not hidden here. It changes only after closeDensityFreeSuccess
                // queries the state again.
                mPresenter.closeDensityFree(mDocFlow);
                break;
            case R.id.tv_modify_phone:
                launchActivity(ModifyPhoneActivity.class);
                break;
            case R.id.tv_modify_pwd:
                launchActivity(ModifyPasswordActivity.class);
                break;

            case R.id.tv_set_recipe_pwd:
                RecipePwdSettingActivity.start(this, false);
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void getOpPasswordSmsSuccess(int sec) {

    }

    /**
     * 设置处方笺密码
     */
    @Override
    public void saveOpPasswordSuccess() {

    }

    /**
     * 判断是否有处方笺密码
     */
    @Override
    public void judgeHasOpPasswordSuccess(int tag, boolean needOpPwd, boolean hasOpPwd, int pwdExempt, String qrResp) {

    }

    /**
     * 验证处方笺密码
     */
    @Override
    public void verifyOpPasswordSuccess(boolean isOk, int tag) {

    }

    /**
     * 关闭免密成功
     */
    @Override
    public void closeDensityFreeSuccess() {
        // Queries again rather than hiding the block directly, so both the visibility and the end
        // time come from the server's reply.
        mPresenter.getDensityFree(mDocFlow);
        toast("关闭成功");
    }


    @Override
    public void getDensityFreeSuccess(GetDensityFreeRespEntity entity) {
        // Only the exact string "Y" shows the block. Any other value, null included, sets GONE so
        // the block takes no layout space.
        mLvPwdExemptInfo.setVisibility("Y".equals(entity.getIsDensityFree()) ? View.VISIBLE : View.GONE);
        // The end time is written even when the block is hidden.
        mTvExpireTime.setText(StringUtils.strSafe(entity.getFinishTime()));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then returns the default handling's result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket super.onRestart, so the measured span covers only the base
        // work. onResume below follows the same pattern.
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
        // onStart reports the start before super and records the end after it. onStop reports the
        // stop only, with no end hook.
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
