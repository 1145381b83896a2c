/*
 * Edits the doctor's service settings through a single JsonObject keyed by server field names
 * instead of a field per setting. show() uses Gson to turn the server entity into that object,
 * then draws every switch and value row from it through the fields() table. Clicks update the
 * object, and getSaveServiceSettingReqParam uses Gson to turn it back into the request. A setting
 * therefore needs a row in fields() whose name matches a field of both classes. Loading and saving
 * go through the presenter, and each success redraws the screen from the server's reply.
 */
package com.galnelor.doc.ui.my;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.api.ApiService;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.request.SaveServiceSettingReqParam;
import com.galnelor.doc.entity.response.ServiceSettingRespEntity;
import com.galnelor.doc.interfaces.contract.ServiceSettingContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.ServiceSettingPresenter;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.StateLinearLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 服务设置: the doctor's four services (switches) and their values (rows, each edited in an input
 * dialog); tv_right saves them all.
 */
public class ServiceSettingActivity extends BaseMvpActivity<ServiceSettingContract.Presenter>
        implements ServiceSettingContract.View, StateLinearLayout.onErrorRefreshListener {
    /**
     * One shared instance serves both directions of the conversion; Gson instances can be reused.
     */
    private static final Gson GSON = new Gson();

    ImageButton ibtnLeft;
    TextView tvTitle;
    ImageButton ibtnRight;
    TextView tvRight;
    SwitchCompat scQuestion;
    TextView tvQuestionPrice;
    SwitchCompat scCharity;
    TextView tvCharityPrice;
    TextView tvCharityPerson;
    TextView tvCharityMsglimit;
    TextView tvCharityDuration;
    TextView tvCharityFreeCount;
    SwitchCompat scVisit;
    TextView tvVisitPrice;
    SwitchCompat scCharityvisit;
    TextView tvCharityvisitPrice;
    TextView tvCharityvisitMsglimit;
    TextView tvVisitDuration;
    TextView tvFreevisitCount;
    TextView tvCharityvisitPerson;
    StateLinearLayout sll;
    RelativeLayout rlCharityFreeCount;
    ImageView ivVisitPrice;
    RelativeLayout rlVisitPrice;
    RelativeLayout rlCharityPrice;
    RelativeLayout rlCharityPerson;
    RelativeLayout rlCharityVisitPrice;
    RelativeLayout rlCharityVisitPerson;
    RelativeLayout rlFreeVisitMsgLimit;
    TextView tvFreeVisitMsgLimit;
    RelativeLayout rlFreeQuestionMsgLimit;
    TextView tvFreeQuestionMsgLimit;
    RelativeLayout rlOfflineTpMsgLimit;
    TextView tvOfflineTpMsgLimit;
    RelativeLayout rlOfflineTpCharityDuration;
    TextView tvOfflineTpCharityDuration;

    /**
     * The settings under their server names (the field names of ServiceSettingRespEntity and
     * SaveServiceSettingReqParam, which match).
     */
    private JsonObject mValues = new JsonObject();

    @Override
    public ServiceSettingContract.Presenter initPresenter() {
        return new ServiceSettingPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_setting;
    }

    @Override
    public void initView() {
        tvTitle.setText("服务设置");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        ibtnRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mPresenter.getServiceInfo();
    }

    @Override
    public void initListener() {
        // The help button opens the help centre page in the web view.
        ibtnRight.setOnClickListener(v -> WebViewActivity.launch(this, ApiService.HELPCENTER));
        sll.setonErrorRefreshListener(this);
    }

    /** Each clickable row or switch: its id, the view showing the value, the value's name. */
    private Object[][] fields() {
        // Built fresh on each call because it holds the current view fields; each id appears once,
        // so a click matches at most one entry.
        return new Object[][]{
                {R.id.sc_question, scQuestion, "questionStatus"},
                {R.id.rl_question_price, tvQuestionPrice, "questionPrice"},
                {R.id.sc_charity, scCharity, "charityStatus"},
                {R.id.rl_charity_price, tvCharityPrice, "charityPrice"},
                {R.id.rl_charity_person, tvCharityPerson, "charityPerson"},
                {R.id.rl_charity_msglimit, tvCharityMsglimit, "charityMsgLimit"},
                {R.id.rl_charity_duration, tvCharityDuration, "charityDuration"},
                {R.id.rl_charity_free_count, tvCharityFreeCount, "charityFreeCount"},
                {R.id.rl_free_question_msg_limit, tvFreeQuestionMsgLimit, "freeQuestionMsgLimit"},
                {R.id.sc_visit, scVisit, "visitStatus"},
                {R.id.rl_visit_price, tvVisitPrice, "visitPrice"},
                {R.id.rl_visit_duration, tvVisitDuration, "visitDuration"},
                {R.id.sc_charityvisit, scCharityvisit, "charityVisitStatus"},
                {R.id.rl_charityvisit_price, tvCharityvisitPrice, "charityVisitPrice"},
                {R.id.rl_charityvisit_person, tvCharityvisitPerson, "charityVisitPerson"},
                {R.id.rl_charityvisit_msglimit, tvCharityvisitMsglimit, "charityVisitMsgLimit"},
                {R.id.rl_freevisit_count, tvFreevisitCount, "freeVisitCount"},
                {R.id.rl_free_visit_msg_limit, tvFreeVisitMsgLimit, "freeVisitMsgLimit"},
                {R.id.rl_offline_tp_msglimit, tvOfflineTpMsgLimit, "offlineTpMsgLimit"},
                {R.id.rl_offline_tp_charity_duration, tvOfflineTpCharityDuration, "offlineTpCharityDuration"}};
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                // Returns instead of breaking, because these two ids are not in fields() and need
                // no lookup.
                return;
            case R.id.tv_right:
                mPresenter.saveService();
                return;
            default:
                break;
        }
        // Example: a click on rl_visit_price matches the entry holding tvVisitPrice and opens an
        // edit dialog for visitPrice.
        for (Object[] f : fields()) {
            if ((int) f[0] != view.getId()) {
                continue;
            }
            String name = (String) f[2];
            // Decided by the clicked view's class; of the table's entries only the four sc_ ids
            // are switches.
            if (view instanceof SwitchCompat) {
                // The switch has already toggled when its click arrives.
                mValues.addProperty(name, ((SwitchCompat) view).isChecked() ? "Y" : "N");
            } else {
                // A value row must be a ViewGroup whose first child is its label TextView; that
                // label becomes the dialog title.
                edit(((TextView) ((ViewGroup) view).getChildAt(0)).getText(), (TextView) f[1], name);
            }
        }
    }

    private void edit(CharSequence label, TextView tv, String name) {
        EditText et = new EditText(this);
        // Opens a number keypad that allows a decimal point, for prices, limits, durations and
        // counts.
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.setText(tv.getText());
        new AlertDialog.Builder(this).setTitle(label).setView(et).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String value = StringUtils.getEditText(et);
                    // An empty entry is ignored, so the dialog cannot clear a value and the old
                    // one stays.
                    if (!value.isEmpty()) {
                        // The object and the row change together, so what is shown is always what
                        // will be sent.
                        mValues.addProperty(name, value);
                        tv.setText(value);
                    }
                }).show();
    }

    private void show(ServiceSettingRespEntity entity) {
        // Replaces any unsaved edits with the server's values; by default Gson leaves null fields
        // out of the tree, so a missing key is read like JSON null below.
        mValues = GSON.toJsonTree(entity).getAsJsonObject();
        for (Object[] f : fields()) {
            JsonElement e = mValues.get((String) f[2]);
            // Example: a null visitPrice shows an empty row; a charityStatus of "Y" turns its
            // switch on, while any other value, including a missing one, turns it off.
            String value = e == null || e.isJsonNull() ? "" : e.getAsString();
            if (f[1] instanceof SwitchCompat) {
                ((SwitchCompat) f[1]).setChecked("Y".equals(value));
            } else {
                ((TextView) f[1]).setText(value);
            }
        }
    }

    @Override
    public SaveServiceSettingReqParam getSaveServiceSettingReqParam() {
        // Gson maps each key onto the request field of the same name and drops keys with no
        // matching field.
        SaveServiceSettingReqParam param = GSON.fromJson(mValues, SaveServiceSettingReqParam.class);
        // The doctor id is set after the conversion so it is present whatever mValues holds.
        param.setDoctorFlow(getDocFolow());
        return param;
    }

    @Override
    public void getServiceInfoSuccess(ServiceSettingRespEntity respEntity) {
        show(respEntity);
    }

    @Override
    public void saveServiceSuccess(ServiceSettingRespEntity respEntity) {
        // Redrawing from the reply shows what the server stored rather than what was typed.
        show(respEntity);
        toast("保存成功");
    }

    @Override
    public void saveServiceError() {
        // The server's message was shown; the edits stay for another try.
    }

    @Override
    public String getDocFolow() {
        return AccountManager.getInstance().getDocFlow(this);
    }

    @Override
    public void launchServiceSetting() {
        // This is the service setting screen.
    }

    @Override
    public void onErrorRefresh() {
        mPresenter.getServiceInfo();
    }

    @Override
    public void showLoadingPage() {
        sll.showLoading();
    }

    @Override
    public void showSucessPage() {
        sll.showSuccess();
    }

    @Override
    public void showErrorPage() {
        sll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        sll.showNoNetwork();
    }
}
