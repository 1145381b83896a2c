/*
 * Shows one recipe, fetched by its flow id through RecipeTpPresenter, as a text block plus a
 * medicine list, and lets the doctor modify it. initData reads the doctor flow and the "flow"
 * extra and requests the detail. getRecipeDetailSuccess stores the result in mRecipe and reveals
 * btn. Tapping btn asks OpPwdPresenter whether an operation password applies, and that answer
 * opens the editor with mRecipe's patient and question flows.
 */
package com.galnelor.doc.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.CommonMedicineDataAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.AdviceCommom;
import com.galnelor.doc.entity.response.GetDensityFreeRespEntity;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.entity.response.RecipeDetailRespEntity;
import com.galnelor.doc.interfaces.contract.OpPwdContract;
import com.galnelor.doc.interfaces.contract.RecipeTpContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.manager.FullyLinearLayoutManager;
import com.galnelor.doc.presenter.OpPwdPresenter;
import com.galnelor.doc.presenter.RecipeTpPresenter;
import com.galnelor.doc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方详情: one recipe with its audit result; btn modifies it (RecipeTpDetailActivity MODIFY_RECIPE,
 * with the password need the server reports). Reloads after the change (event 1044499).
 */
public class RecipeDetailActivity extends BaseMvpActivity<RecipeTpContract.Presenter> implements RecipeTpContract.View, OpPwdContract.View {

    RelativeLayout rlWrap;
    Button btn;

    private TextView mTvInfo;
    private CommonMedicineDataAdapter mAdapter;
    private OpPwdPresenter mOpPwdPresenter;
    /**
     * Set on each detail load; the modify path reads its patient and question flows from here.
     */
    private RecipeDetailRespEntity mRecipe;
    private String mDocFlow;
    /**
     * Taken from the "flow" extra that launch writes; every detail request uses it, and the editor
     * receives it as the recipe to modify.
     */
    private String mAdviceRecipeFlow;

    public static void launch(Context context, String adviceRecipeFlow) {
        context.startActivity(new Intent(context, RecipeDetailActivity.class).putExtra("flow", adviceRecipeFlow));
    }

    @Override
    public RecipeTpContract.Presenter initPresenter() {
        return new RecipeTpPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_detail;
    }

    @Override
    public void initView() {
        mTvInfo = findViewById(R.id.tv_recipe_info);
        RecyclerView rv = findViewById(R.id.rv_med);
        // Nested scrolling is turned off so the list does not scroll on its own inside the
        // enclosing layout.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new FullyLinearLayoutManager(this));
        mAdapter = new CommonMedicineDataAdapter(this);
        rv.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mDocFlow = AccountManager.getInstance().getDocFlow(this);
        mAdviceRecipeFlow = getIntent().getStringExtra("flow");
        // A second presenter for the password check. This activity is the view of both contracts,
        // which is why it carries the empty OpPwdContract callbacks further down.
        mOpPwdPresenter = new OpPwdPresenter(this);
        mPresenter.getRecipeDetail(mDocFlow, mAdviceRecipeFlow);
    }

    @Override
    public void getRecipeDetailSuccess(RecipeDetailRespEntity r) {
        mRecipe = r;
        // The order of v must match the ten %s placeholders in the format below. Too few values
        // makes String.format throw, and a reordered entry puts a value under the wrong label.
        String[] v = {r.getAdviceRecipeFlow(), r.getPatientLinkName(), r.getPatientLinkGender(), r.getPatientLinkAge(), r.getCreateTime(),
                r.getAuditResultName(), r.getAuditResultContent(), r.getZs(), r.getZd(), r.getYz()};
        for (int i = 0; i < v.length; i++) {
            v[i] = StringUtils.strSafe(v[i]);
        }
        // The cast passes v as the varargs array itself, so each entry fills one placeholder
        // instead of the whole array filling the first.
        mTvInfo.setText(String.format("处方编号：%s\n就诊人：%s %s %s岁\n开方时间：%s\n审方结果：%s（%s）\n主诉：%s\n诊断：%s\n医嘱：%s", (Object[]) v));
        List<MedItemList> lines = new ArrayList<>();
        // A recipe without medicines gives an empty list rather than a null one.
        if (r.getMedItemList() != null) {
            for (AdviceCommom model : r.getMedItemList()) {
                lines.add(new MedItemList(model));
            }
        }
        mAdapter.setDataList(lines);
        // btn becomes visible only after mRecipe has been set, and judgeHasOpPasswordSuccess
        // depends on that.
        btn.setVisibility(View.VISIBLE);
    }

    @Override
    public void judgeHasOpPasswordSuccess(int tag, boolean needOpPwd, boolean hasOpPwd, int pwdExempt, String qrResp) {
        // The editor gets an empty title and a null template. The password flag is true only when
        // the server requires an operation password and the doctor has one set; needOpPwd true
        // with hasOpPwd false gives false. tag and qrResp are not used here.
        RecipeTpDetailActivity.launch(this, RecipeTpDetailActivity.MODIFY_RECIPE, "", mRecipe.getPatientLinkFlow(), mRecipe.getQuestionFlow(),
                null, mAdviceRecipeFlow, needOpPwd && hasOpPwd, pwdExempt);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The MODIFY_RECIPE tag goes with the check, though this callback ignores the
                // returned tag.
                mOpPwdPresenter.judgeHasOpPassword(mDocFlow, RecipeTpDetailActivity.MODIFY_RECIPE, "");
                break;
            case R.id.ibtn_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Repeats the initial request with the same two flows, so the text and the list are
        // rebuilt from the server's copy.
        if (event.getCode() == 1044499) {
            mPresenter.getRecipeDetail(mDocFlow, mAdviceRecipeFlow);
        }
    }

    /**
     * These contract callbacks are not needed by this screen and are left empty.
     */
    @Override
    public void getDensityFreeSuccess(GetDensityFreeRespEntity entity) {
    }

    @Override
    public void closeDensityFreeSuccess() {
    }

    @Override
    public void getOpPasswordSmsSuccess(int sec) {
    }

    @Override
    public void saveOpPasswordSuccess() {
    }

    @Override
    public void verifyOpPasswordSuccess(boolean isOk, int tag) {
    }
}
