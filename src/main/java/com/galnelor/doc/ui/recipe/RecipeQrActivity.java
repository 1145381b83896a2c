/*
 * Shows a QR image for a recipe. launch packs a registerFlow string into the intent, and initView
 * reads it back and asks the OfflineRecipePresenter for the QR data. When the presenter calls
 * getRecipeQr, that callback fills the title with the patient's name, gender and age and loads the
 * QR image into ivQr. The other OfflineRecipeContract.View callbacks have empty bodies here. The
 * lifecycle overrides bracket each super call with NBS trace and instrumentation calls, and the
 * back button wired in RecipeQrActivity_ViewBinding calls onClick to finish.
 */
package com.galnelor.doc.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.OfflineRecipeDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeQrResp;
import com.galnelor.doc.entity.response.SubmitOfflineRecipeResp;
import com.galnelor.doc.interfaces.contract.OfflineRecipeContract;
import com.galnelor.doc.presenter.OfflineRecipePresenter;
import com.galnelor.doc.util.ImageLoadUtils;
import com.galnelor.doc.util.ResUtils;
import com.galnelor.doc.util.SpanStringUtils;
import com.galnelor.doc.util.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class RecipeQrActivity extends BaseMvpActivity<OfflineRecipeContract.Presenter> implements OfflineRecipeContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * Package-private so RecipeQrActivity_ViewBinding can assign them; both stay null until the
     * binding runs and again after unbind.
     */
    TextView tvTitle;
    ImageView ivQr;

    /**
     * The key "registerFlow" written here must match the key initView reads back.
     */
    public static void launch(Context context, String registerFlow) {
        Intent starter = new Intent(context, RecipeQrActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("registerFlow", registerFlow);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public OfflineRecipeContract.Presenter initPresenter() {
        return new OfflineRecipePresenter(this);
    }

    @Override
    public void initView() {
        // Reads back the value launch stored and passes it on; the views are filled only when the
        // presenter later calls getRecipeQr(RecipeQrResp).
        Bundle extras = getIntent().getExtras();
        String registerFlow = extras.getString("registerFlow");
        mPresenter.getRecipeQr(registerFlow);
    }

    @Override
    public void getOfflineRecipe(OfflineRecipeDetailRespEntity body) {

    }

    @Override
    public void getRecipeQr(RecipeQrResp body) {
        // Builds one styled title: the name, then " (gender,age岁)", where 岁 marks the age in
        // years; for example, gender 男 and age 30 give " (男,30岁)". Each value goes through
        // StringUtils.strSafe first, and the 0.92 proportion and mid-font color are set after the
        // second append.
        SpannableStringBuilder spannable = SpanStringUtils.getBuilder("")
                .append(this, StringUtils.strSafe(body.getPatientLinkName()))
                .append(this, " (" + StringUtils.strSafe(body.getPatientLinkGender()) + "," + StringUtils.strSafe(body.getPatientLinkAge()) + "岁)")
                .setProportion(0.92f)
                .setForegroundColor(ResUtils.getColor(R.color.color_mid_font))
                .create(this);
        tvTitle.setText(spannable);
        // Loads the image at getRecipeQrUrl into ivQr, passing R.color.color_gray_transparent
        // along with it.
        ImageLoadUtils.loadImage(this, body.getRecipeQrUrl(), ivQr, R.color.color_gray_transparent);
    }

    @Override
    public void submitOfflineRecipe(SubmitOfflineRecipeResp result) {

    }

    @Override
    public void launchVisitDetail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_qr;
    }

    /**
     * Takes no argument because the binding's back-button listener calls target.onClick() without
     * the view.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the work done there falls inside the trace,
        // which activityCreateEndIns closes afterwards.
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
        // onStart and onStop report to NBSApplicationStateMonitor before calling super, unlike the
        // begin/end pairs used around super in onRestart and onResume.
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
