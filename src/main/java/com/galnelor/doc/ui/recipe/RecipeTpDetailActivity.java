/*
 * Drives one screen that edits prescription templates and writes prescriptions, in a mode chosen
 * by the integer "tag" extra that the launch helpers put in the intent. initData reads the extras,
 * shapes the views for the mode and asks a presenter for the starting data. Callbacks from four
 * presenters and events from other screens then fill one shared medicine list, the diagnosis list
 * and the text fields. The save, bottom and import buttons branch on the same mode. Submitting a
 * prescription may first pass a password check, whose callbacks hand the mode back into
 * submitRecipeOperation.
 */
package com.galnelor.doc.ui.recipe;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.CommonMedicineDataAdapter;
import com.galnelor.doc.api.ApiService;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.event.ChatTpSelectEvent;
import com.galnelor.doc.entity.event.MedChangeEvent;
import com.galnelor.doc.entity.event.MedSelectEvent;
import com.galnelor.doc.entity.event.RecipeTpSelectEvent;
import com.galnelor.doc.entity.request.CommMedReqParam;
import com.galnelor.doc.entity.request.MedItemReqParam;
import com.galnelor.doc.entity.request.ModRecipeReqParam;
import com.galnelor.doc.entity.request.RecipeTpReqParam;
import com.galnelor.doc.entity.request.SubmitOfflineRecipeReq;
import com.galnelor.doc.entity.request.SubmitRecipeReqParam;
import com.galnelor.doc.entity.request.VerifyOpPasswordReqParam;
import com.galnelor.doc.entity.response.AdviceCommom;
import com.galnelor.doc.entity.response.GetDensityFreeRespEntity;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.entity.response.OfflineRecipeDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeConfig;
import com.galnelor.doc.entity.response.RecipeDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeQrResp;
import com.galnelor.doc.entity.response.RecipeTp;
import com.galnelor.doc.entity.response.RecipeTpDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeTpListRespEntity;
import com.galnelor.doc.entity.response.SubmitOfflineRecipeResp;
import com.galnelor.doc.entity.response.ZD;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.interfaces.contract.OfflineRecipeContract;
import com.galnelor.doc.interfaces.contract.OpPwdContract;
import com.galnelor.doc.interfaces.contract.RecipeConfigContract;
import com.galnelor.doc.interfaces.contract.RecipeTpContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.manager.FullyLinearLayoutManager;
import com.galnelor.doc.presenter.OfflineRecipePresenter;
import com.galnelor.doc.presenter.OpPwdPresenter;
import com.galnelor.doc.presenter.RecipeConfigPresenter;
import com.galnelor.doc.presenter.RecipeTpPresenter;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.ui.dialogfragment.MedSelectDialogFragment;
import com.galnelor.doc.ui.inquiry.VisitDetailActivity;
import com.galnelor.doc.ui.medicine.CommonMedicineSelectActivity;
import com.galnelor.doc.ui.medicine.MedicineSelectActivty;
import com.galnelor.doc.ui.my.ChatTpActivity;
import com.galnelor.doc.ui.my.RecipePwdSettingActivity;
import com.galnelor.doc.util.CollectionUtils;
import com.galnelor.doc.util.EncryptionUtils;
import com.galnelor.doc.util.EventBusUtils;
import com.galnelor.doc.util.ImageLoadUtils;
import com.galnelor.doc.util.LogUtils;
import com.galnelor.doc.util.PickerUtils;
import com.galnelor.doc.util.ResUtils;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.util.TextViewUtils;
import com.galnelor.doc.widget.BottomDialog;
import com.galnelor.doc.widget.EditTextCountView;
import com.galnelor.doc.widget.MultiLineRadioGroup;
import com.galnelor.doc.widget.SpaceItemDecoration;
import com.galnelor.doc.widget.StateLinearLayout;
import com.galnelor.doc.widget.VerificationCodeView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for four contracts at once: template load, save and delete, prescription
 * submit, offline prescription and QR code, password checks and diagnosis input config. It also
 * handles every click and every medicine row button, so most behaviour branches on mTag.
 */
public class RecipeTpDetailActivity extends BaseMvpActivity<RecipeTpContract.Presenter>
        implements RecipeTpContract.View, View.OnClickListener, StateLinearLayout.onErrorRefreshListener, OnItemClickListener, OpPwdContract.View, OfflineRecipeContract.View, RecipeConfigContract.View {
    /**
     * Modes 1 to 3 work on a saved template: save goes through tv_right, and the bottom button
     * deletes.
     */
    public static final int ADD = 1;
    public static final int MODIFY_TEMPLATE = 2;
    public static final int COPY = 3;
    public static final int MAKE = 4;

    /**
     * Mode 5 reloads an existing prescription by its advice recipe flow and resubmits it through
     * modRecipe.
     */
    public static final int MODIFY_RECIPE = 5;

    /**
     * Modes 6 and 7 also show the patient name and sex fields and submit through the offline
     * presenter, which ends in a QR code dialog.
     */
    public static final int OFFLINE_RECIPE_ADD = 6;
    public static final int OFFLINE_RECIPE_MODIFY = 7;

    public NBSTraceUnit _nbs_trace;

    /**
     * Template passed in by launch. Its flow is used to load the detail, and its medicine list,
     * not the one in the response, fills the screen in getRecipeTpDetailSuccess.
     */
    private RecipeTp mRecipeTp;

    /**
     * Marks the mode parameter of launch; it has no members, and nothing shown checks the value
     * passed.
     */
    public @interface Tag {

    }


    TextView tvRecipeName;
    /**
     * Title-bar right button: in template modes it saves the template, in MODIFY_RECIPE it opens
     * the audit result and only shows after an audit decision.
     */
    TextView tvRight;
    /**
     * Bottom button, whose action depends on the mode: it deletes in template modes, prescribes in
     * MAKE, MODIFY_RECIPE and OFFLINE_RECIPE_ADD, and submits in OFFLINE_RECIPE_MODIFY.
     */
    TextView tvBtn;
    TextView tvAsddMed;

    View viewDivider;
    LinearLayout llOfflineTpUser;

    RecyclerView rv;
    StateLinearLayout sll;
    TextView tvImport;
    TextView tvZsLable;
    TextView tvZdLable;
    TextView tvYzLable;
    TextView tvMedLable;
    TextView tvZdInputLable;

    TextView tvRecipeTpModify;
    TextView tvTitle;
    LinearLayout llWrapModifyRecipeName;

    /**
     * 主诉
     */
    EditText etZs;
    /**
     * 诊断
     */
    EditText etZd;

    /**
     * 诊断——手工输入时
     */
    EditText etZdInput;
    /**
     * 医嘱
     */
    EditText etYz;

    /**
     * 就诊人姓名
     */
    EditText etUserName;
    /**
     * 就诊人性别
     */
    TextView tvUserSex;

    /**
     * The diagnosis rows: setZdInputView toggles their visibility and zdIsEmpty reads it back to
     * decide which field must be filled.
     */
    RelativeLayout rlZdSelect;
    RelativeLayout rlZdInput;
    /**
     * Its visibility is also a marker: VISIBLE means pure input mode and INVISIBLE means both
     * modes, which zdIsEmpty tells apart.
     */
    View viewDividerZdSelect;

    RelativeLayout rlZsContent;

    /**
     * Holds the medicine rows on screen. getMedListForReq reads the adapter's list, not
     * mMedItemList, to build every request.
     */
    private CommonMedicineDataAdapter mDataAdapter;
    /**
     * Working medicine list handed to the adapter with setDataList. It is created lazily in
     * receiveEvent and replaced or cleared by the load callbacks, and a delete removes a row from
     * it and from the adapter.
     */
    private List<MedItemList> mMedItemList;
    /**
     * Input view of the last password dialog. verifyOpPasswordSuccess reads its result after a
     * successful check and clears it after a failed one.
     */
    private VerificationCodeView mVerificationCodeView;
    private AlertDialog mInputOpPwdDialog;

    /**
     * Extra presenters built in initData, beside the contract presenter mPresenter, so one screen
     * can verify passwords, handle offline prescriptions and load input config.
     */
    private OpPwdPresenter mOpPwdPresenter;
    private OfflineRecipePresenter mOfflineRecipePresenter;
    private RecipeConfigPresenter mRecipeConfigPresenter;
    private BottomDialog mRenameDialog;

    private String mDocFlow;
    /**
     * 处方模板的FLOW
     */
    private String mRecipeTpFlow;
    private String mPatientLinkFlow;
    private String mRegisterFlow;
    private String mQuestionFlow;

    /**
     * Current mode, one of the constants above; 0 if launched without a tag, which matches no
     * branch.
     */
    private int mTag;

    /**
     * Row index saved when a medicine's modify button is tapped, used when the matching change
     * event returns.
     */
    private int mModifyPosition;

    private static final String TAG = "TAGRecipeTpDetailActivity";


    private static final String KEY_ADVICE_RECIPE_FLOW = "advice_recipe_flow";
    private static final String KEY_NEED_OP_PWD = "need_op_pwd";
    private static final String KEY_PWD_EXEMPT_OPTION = "pwd_exempt_option";
    private String mAdviceRecipeFlow;

    /**
     * Last loaded prescription, read by the audit result dialog in MODIFY_RECIPE.
     */
    private RecipeDetailRespEntity mRecipeDetail;
    /**
     * Diagnoses picked from the list. setZdsData joins them into etZd, and they go into each
     * template or prescription request whenever the list is not null.
     */
    private List<ZD> mZDs;

    /**
     * From launch: true makes MAKE and MODIFY_RECIPE open the password dialog at once instead of
     * submitting directly.
     */
    private boolean mIsNeedOpPwd;
    /**
     * Pre-selects the exemption radio button (0 to 3) and is the fallback option when none is
     * checked.
     */
    private int mPwdExemptOption;

    /**
     * Created only in the offline modes. It keeps the register flow from a load or an earlier
     * submit, so a later submit carries it.
     */
    private SubmitOfflineRecipeReq mSubmitOfflineRecipeReq;
    private MultiLineRadioGroup mPwdExemptOptionRadioGroup;

    /**
     * Starts the screen for modes 1 to 5; the keys written here are the ones initData reads back.
     */
    public static void launch(Context context, @Tag int tag, String title, String patientFlow, String questionFlow, RecipeTp recipeTp, String adviceRecipeFlow, boolean isNeedOpPwd, int pwdExemptOption) {
        Intent intent = new Intent(context, RecipeTpDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putString("recipeName", title);
        bundle.putString("patientLinkFlow", patientFlow);
        bundle.putString("questionFlow", questionFlow);
        bundle.putSerializable("recipeTp", recipeTp);
        bundle.putString(KEY_ADVICE_RECIPE_FLOW, adviceRecipeFlow);
        bundle.putBoolean(KEY_NEED_OP_PWD, isNeedOpPwd);
        bundle.putInt(KEY_PWD_EXEMPT_OPTION, pwdExemptOption);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts an empty offline prescription. Only the tag is set, so every other extra falls back
     * to its default in initData.
     */
    public static void launchAddOffline(Context context) {
        Intent intent = new Intent(context, RecipeTpDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tag", OFFLINE_RECIPE_ADD);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens an existing offline prescription, loaded in initData by the register flow; the
     * question flow is used by launchVisitDetail.
     */
    public static void launchModifyOffline(Context context, String questionFlow, String registerFlow) {
        Intent intent = new Intent(context, RecipeTpDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tag", OFFLINE_RECIPE_MODIFY);
        bundle.putString("questionFlow", questionFlow);
        bundle.putString("registerFlow", registerFlow);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Gives the base class the template presenter, which is reachable as mPresenter.
     */
    @Override
    public RecipeTpContract.Presenter initPresenter() {
        return new RecipeTpPresenter(this);
    }

    /**
     * Reacts to results sent by the medicine, template, phrase and diagnosis pickers. The list is
     * created first, because a case may add to it before any load callback has run.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        if (mMedItemList == null) {
            mMedItemList = new ArrayList<>();
        }
        switch (event.getCode()) {
            //添加药品
            case 65288: {
                // A picked medicine is appended, so picking the same one twice gives two rows.
                MedSelectEvent medSelectEvent = (MedSelectEvent) event.getData();
                MedItemList medItemList = medSelectEvent.getMedItemList();
                mMedItemList.add(medItemList);
                mDataAdapter.setDataList(mMedItemList);
                break;
            }

            //选择的模板
            case 65296: {
                // Imported template: its medicines are appended to the current ones, and its
                // advice text replaces etYz.
                RecipeTpSelectEvent recipeTpSelectEvent = (RecipeTpSelectEvent) event.getData();
                RecipeTp recipeTp = recipeTpSelectEvent.getmRecipeTp();

                // Offline modes always use free-text diagnosis and fill it from the template's zd
                // only when the field is empty. Example: if the doctor typed "cough", the
                // template's diagnosis is ignored.
                if (mTag == OFFLINE_RECIPE_ADD || mTag == OFFLINE_RECIPE_MODIFY) {
                    setZdInputView("Input");

                    if (StringUtils.isEmpty(StringUtils.getEditText(etZdInput))) {
                        etZdInput.setText(StringUtils.strSafe(recipeTp.getZd()));
                    }

                    etYz.setText(StringUtils.strSafe(recipeTp.getYz()));

                    mMedItemList.addAll(recipeTp.getMedItemList());
                    mDataAdapter.setDataList(mMedItemList);
                    return;
                }


                // Other modes take the input mode the template stores, and its typed diagnosis,
                // also only when the field is empty.
                setZdInputView(recipeTp.getInputMod());

                // Diagnoses already picked win; the template's list is used only when none are
                // set.
                if (CollectionUtils.isEmpty(mZDs)) {
                    mZDs = recipeTp.getZds();
                }

                setZdsData();

                if (StringUtils.isEmpty(StringUtils.getEditText(etZdInput))) {
                    etZdInput.setText(StringUtils.strSafe(recipeTp.getInputZd()));
                }

                etYz.setText(StringUtils.strSafe(recipeTp.getYz()));

                mMedItemList.addAll(recipeTp.getMedItemList());
                mDataAdapter.setDataList(mMedItemList);
                break;
            }

            case 1044498: {
                // The sub-case comes from the event's own tag, not from this screen's mode.
                MedChangeEvent medChangeEvent = (MedChangeEvent) event.getData();
                int tag = medChangeEvent.getmTag();
                switch (tag) {
                    case MODIFY_TEMPLATE: {
                        // Modified medicine: the model at mModifyPosition is changed in place,
                        // then the list is rebuilt from the adapter rows and handed back so the
                        // change is redrawn.
                        CommMedReqParam commMedReqParam = medChangeEvent.getCommMedReqParam();

                        List<MedItemList> medItemLists = mDataAdapter.getDataList();
                        //获取到之前选择的
                        MedItemList medItemList = medItemLists.get(mModifyPosition);
                        AdviceCommom model = medItemList.getMedItemModel();
                        //更新model
                        model.setMedPackPrice(commMedReqParam.getMedPackPrice());//关联药品包装
                        model.setTotalAmount(commMedReqParam.getTotalAmount());
                        model.setAdviceFreqId(commMedReqParam.getAdviceFreqId());
                        model.setAdviceFreqName(commMedReqParam.getAdviceFreqName());
                        model.setDosingRouteId(commMedReqParam.getDosingRouteId());
                        model.setDosingRouteName(commMedReqParam.getDosingRouteName());
                        model.setDoseAmount(commMedReqParam.getDoseAmount());
                        model.setDoseUnitId(commMedReqParam.getDoseUnitId());
                        model.setDoseUnitName(commMedReqParam.getDoseUnitName());
                        model.setSpecialRouteName(commMedReqParam.getSpecialRouteName());

                        if (CollectionUtils.isNotEmpty(mMedItemList)) {
                            mMedItemList.clear();
                        }

                        mMedItemList.addAll(medItemLists);
                        mDataAdapter.setDataList(mMedItemList);

                        break;
                    }
                    case COPY: {
                        // A copied medicine comes as a whole row and is appended.
                        MedItemList medItemList = medChangeEvent.getMedItem();
                        mMedItemList.add(medItemList);
                        mDataAdapter.setDataList(mMedItemList);
                        break;
                    }

                    default:
                        break;
                }
                break;
            }
            case 65297: {
                // A chosen phrase replaces the chief complaint text.
                ChatTpSelectEvent contentEvent = (ChatTpSelectEvent) event.getData();
                etZs.setText(contentEvent.getContent());
                break;
            }
            //选择的诊断
            case 1044515: {
                // An empty selection clears both the text and the list. Otherwise the list is
                // refilled in place, keeping the same object, and its names are shown.
                List<ZD> zds = (List<ZD>) event.getData();
                if (CollectionUtils.isEmpty(zds)) {
                    etZd.setText("");
                    if (mZDs != null) {
                        mZDs.clear();
                    }
                    return;
                }
                if (mZDs == null) {
                    mZDs = new ArrayList<>();
                }

                mZDs.clear();
                mZDs.addAll(zds);
                setZdsData();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The list sits inside a scrolling page, so nested scrolling is off and a layout manager that
     * sizes to its content is used. Rows get modify and delete buttons, which reach onItemClick.
     */
    @Override
    public void initView() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");

        mDataAdapter = new CommonMedicineDataAdapter(this);
        mDataAdapter.setmBtnType(CommonMedicineDataAdapter.BTN_MODIFY_DELETE);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new FullyLinearLayoutManager(this));
        rv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 5));
        rv.setHasFixedSize(true);
        rv.setAdapter(mDataAdapter);
        setTextSize(tvImport);
        setTextSize(tvZsLable);
        setTextSize(tvZdLable);
        setTextSize(tvYzLable);
        setTextSize(tvMedLable);
        setTextSize(tvAsddMed);
        setTextSize(etZs);
        setTextSize(etZd);
        setTextSize(tvZdInputLable);
        setTextSize(etZdInput);
        setTextSize(etYz);
        setTextSize(tvRecipeName);
        setTextSize(tvRecipeTpModify);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_tp_detail;
    }

    @Override
    public void initData() {
        // Presenters are built before the mode switch below, because every branch except the
        // default calls one of them.
        mDocFlow = AccountManager.getInstance().getDocFlow(this);

        mOpPwdPresenter = new OpPwdPresenter(this);
        mOfflineRecipePresenter = new OfflineRecipePresenter(this);
        mRecipeConfigPresenter = new RecipeConfigPresenter(this);

        Bundle bundle = getIntent().getExtras();

        // Modes 1 to 5 come from launch, and 6 and 7 from the offline launchers; extras not
        // written return the defaults given here.
        mTag = bundle.getInt("tag");
        mPatientLinkFlow = bundle.getString("patientLinkFlow", "");
        mRegisterFlow = bundle.getString("registerFlow", "");
        mQuestionFlow = bundle.getString("questionFlow", "");

        String recipeName = bundle.getString("recipeName", "");
        mRecipeTp = (RecipeTp) bundle.getSerializable("recipeTp");

        mAdviceRecipeFlow = bundle.getString(KEY_ADVICE_RECIPE_FLOW);
        mIsNeedOpPwd = bundle.getBoolean(KEY_NEED_OP_PWD);
        mPwdExemptOption = bundle.getInt(KEY_PWD_EXEMPT_OPTION, 0);

        switch (mTag) {
            case ADD: {
                //新建
                tvTitle.setText("新建处方模板");
                tvRecipeName.setText(recipeName);
                tvBtn.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
                rlZsContent.setVisibility(View.GONE);
                mRecipeConfigPresenter.getRecipeConfig(mDocFlow, "Recipe");

                break;
            }
            //编辑
            case MODIFY_TEMPLATE: {
                // Editing loads the stored template. The bottom button stays as delete, and the
                // name is taken from the response.
                tvTitle.setText("编辑处方模板");
                tvBtn.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                rlZsContent.setVisibility(View.GONE);
                mPresenter.getRecipeTpDetail(mDocFlow, mRecipeTp.getTemplateFlow());
                break;
            }
            case COPY: {
                // Copy loads the source template's content but keeps the name from the extras,
                // because getRecipeTpDetailSuccess only sets the name for MODIFY_TEMPLATE.
                tvTitle.setText("新建处方模板");
                tvBtn.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
                tvRecipeName.setText(recipeName);
                rlZsContent.setVisibility(View.GONE);
                mPresenter.getRecipeTpDetail(mDocFlow, mRecipeTp.getTemplateFlow());
                break;
            }

            //开方
            case MAKE: {
                // Prescribing to a patient: template naming and saving are hidden, the chief
                // complaint is shown and must be filled, and the bottom button submits.
                tvTitle.setText("处方确认");

                tvImport.setText("导入处方");
                llWrapModifyRecipeName.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);

                tvBtn.setText("开方给患者");
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setTextColor(ResUtils.getColor(R.color.white));
                viewDivider.setVisibility(View.GONE);
                tvBtn.setBackground(ResUtils.getDrawable(R.drawable.btn_selector_primary));
                rlZsContent.setVisibility(View.VISIBLE);

                mRecipeConfigPresenter.getRecipeConfig(mDocFlow, "Recipe");

                break;
            }

            case MODIFY_RECIPE: {
                // tvRight is repurposed as the audit result button and stays hidden until
                // getRecipeDetailSuccess sees a Passed or Rejected result.
                tvTitle.setText("处方确认");

                tvImport.setText("导入处方");
                llWrapModifyRecipeName.setVisibility(View.GONE);

                tvRight.setText("审方结果");
                tvRight.setVisibility(View.GONE);
                tvRight.setBackgroundResource(R.drawable.btn_selector_primary_radius);
                tvRight.setTextColor(ResUtils.getColor(R.color.white));

                tvBtn.setText("开方给患者");
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setTextColor(ResUtils.getColor(R.color.white));
                viewDivider.setVisibility(View.GONE);
                tvBtn.setBackground(ResUtils.getDrawable(R.drawable.btn_selector_primary));
                rlZsContent.setVisibility(View.VISIBLE);
                mPresenter.getRecipeDetail(mDocFlow, mAdviceRecipeFlow);

                break;

            }
            case OFFLINE_RECIPE_ADD: {
                // A blank request is created here so the submit path always has an object to fill;
                // config type "OfflineRecipe" sets the diagnosis input mode.
                tvTitle.setText("处方确认");
                llOfflineTpUser.setVisibility(View.VISIBLE);

                tvImport.setText("导入处方");
                tvImport.setVisibility(View.VISIBLE);
                llWrapModifyRecipeName.setVisibility(View.GONE);

                tvRight.setVisibility(View.GONE);

                tvBtn.setText("开方给患者");
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setTextColor(ResUtils.getColor(R.color.white));
                viewDivider.setVisibility(View.GONE);
                tvBtn.setBackground(ResUtils.getDrawable(R.drawable.btn_selector_primary));
                mSubmitOfflineRecipeReq = new SubmitOfflineRecipeReq();
                mRecipeConfigPresenter.getRecipeConfig(mDocFlow, "OfflineRecipe");

                break;
            }
            case OFFLINE_RECIPE_MODIFY: {
                // Loads the saved prescription by register flow. getOfflineRecipe shows the submit
                // button only if the record is editable.
                tvTitle.setText("处方详情");
                llOfflineTpUser.setVisibility(View.VISIBLE);

                tvImport.setText("导入处方");
                tvImport.setVisibility(View.VISIBLE);
                llWrapModifyRecipeName.setVisibility(View.GONE);

                tvRight.setVisibility(View.GONE);

                tvBtn.setText("确认提交");
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setTextColor(ResUtils.getColor(R.color.white));
                viewDivider.setVisibility(View.GONE);
                tvBtn.setBackground(ResUtils.getDrawable(R.drawable.btn_selector_primary));
                mSubmitOfflineRecipeReq = new SubmitOfflineRecipeReq();
                mOfflineRecipePresenter.getOfflineRecipe(mRegisterFlow);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void initListener() {
        // Delete and modify both call onItemClick, which tells them apart by its type argument.
        sll.setonErrorRefreshListener(this);
        mDataAdapter.setOnDeleteItemClickListener(this);
        mDataAdapter.setOnModifyItemClickListener(this);
    }

    @Override
    public void getRecipeTpDetailSuccess(RecipeTpDetailRespEntity recipeTpDetailRespEntity) {
        if (recipeTpDetailRespEntity == null) {
            return;
        }

        etYz.setText(StringUtils.strSafe(recipeTpDetailRespEntity.getYz()));
        mRecipeTpFlow = recipeTpDetailRespEntity.getTemplateFlow();

        if (mTag == MODIFY_TEMPLATE) {
            tvRecipeName.setText(recipeTpDetailRespEntity.getTemplateTitle());
        }

        // Medicines come from the template passed in at launch, and this list is also the
        // adapter's data.
        mMedItemList = mRecipeTp.getMedItemList();
        mDataAdapter.setDataList(mMedItemList);
        etZdInput.setText(StringUtils.strSafe(recipeTpDetailRespEntity.getInputZd()));
        mZDs = recipeTpDetailRespEntity.getZds();

        setZdsData();
        setZdInputView(recipeTpDetailRespEntity.getInputMod());
    }

    @Override
    public void addRecipeTpSuccess() {
        EventBusUtils.sendEvent(new BaseEvent<>(65289));
        finish();
    }

    @Override
    public void modRecipeTpSuccess(RecipeTpDetailRespEntity recipeTpDetailRespEntity) {
        if (mTag == MODIFY_TEMPLATE) {
            EventBusUtils.sendEvent(new BaseEvent<>(65289));
            finish();
        }
    }


    @Override
    public void deleteRecipeTpSuccess() {
        EventBusUtils.sendEvent(new BaseEvent<>(65289));
        finish();
    }

    @Override
    public void submitRecipeSuccess() {
        EventBusUtils.sendEvent(new BaseEvent<>(1044499));
        finish();
    }

    @Override
    public void getRecipeDetailSuccess(RecipeDetailRespEntity recipeDetailRespEntity) {
        mRecipeDetail = recipeDetailRespEntity;
        // The audit result button appears only for these two results; any other value hides it.
        if ("Passed".equals(recipeDetailRespEntity.getAuditResultId()) || "Rejected".equals(recipeDetailRespEntity.getAuditResultId())) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }

        //定义要拷贝的内容
        etZs.setText(StringUtils.strSafe(recipeDetailRespEntity.getZs()));
        etYz.setText(StringUtils.strSafe(recipeDetailRespEntity.getYz()));


        List<AdviceCommom> models = recipeDetailRespEntity.getMedItemList();
        if (mMedItemList == null) {
            mMedItemList = new ArrayList<>();
        } else {
            mMedItemList.clear();
        }
        //遍历进行深拷贝
        for (AdviceCommom adviceCommom : models) {
            MedItemList medItemList = new MedItemList(adviceCommom);

            mMedItemList.add(medItemList);
        }

        mDataAdapter.setDataList(mMedItemList);
        mZDs = recipeDetailRespEntity.getZds();
        etZdInput.setText(StringUtils.strSafe(recipeDetailRespEntity.getInputZd()));

        setZdsData();
        setZdInputView(recipeDetailRespEntity.getInputMod());
    }

    @Override
    public void modRecipeSuccess() {
        EventBusUtils.sendEvent(new BaseEvent<>(1044499));
        finish();
    }

    @Override
    public void getOfflineRecipe(OfflineRecipeDetailRespEntity recipe) {
        mSubmitOfflineRecipeReq.setRegisterFlow(recipe.getRegisterFlow());

        etUserName.setText(recipe.getPatientLinkName());
        tvUserSex.setText(recipe.getPatientLinkGender());
        etZdInput.setText(recipe.getZd());
        etYz.setText(recipe.getYz());
        etZs.setText(recipe.getZs());

        if (mMedItemList == null) {
            mMedItemList = new ArrayList<>();
        } else {
            mMedItemList.clear();
        }

        List<MedItemList> medItemLists = recipe.getMedItemList();
        if (CollectionUtils.isNotEmpty(medItemLists)) {
            mMedItemList.addAll(medItemLists);
        }

        mDataAdapter.setDataList(mMedItemList);

        // Only "Y" shows the submit button; any other value, null included, hides it.
        if (StringUtils.equals(recipe.getIfEdit(), "Y")) {
            tvBtn.setVisibility(View.VISIBLE);
        } else {
            tvBtn.setVisibility(View.GONE);
        }

        setZdInputView(recipe.getInputMod());
    }

    @Override
    public void submitOfflineRecipe(SubmitOfflineRecipeResp resp) {
        mSubmitOfflineRecipeReq.setRegisterFlow(resp.getRegisterFlow());

        mOfflineRecipePresenter.getRecipeQr(resp.getRegisterFlow());
    }

    @Override
    public void launchVisitDetail() {
        VisitDetailActivity.launch(this, 1, "", mQuestionFlow);
        finish();
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        List<MedItemList> medItemLists = mDataAdapter.getDataList();
        MedItemList medItemList = medItemLists.get(position);
        AdviceCommom model = medItemList.getMedItemModel();
        switch (type) {
            // 修改
            case 1: {
                mModifyPosition = position;

                MedSelectDialogFragment.newInstance("MODIFY_TEMPLATE", model, null).show(getSupportFragmentManager(), MedSelectDialogFragment.class.getSimpleName());
                break;
            }
            // 删除
            case 2: {
                mMedItemList.remove(position);
                mDataAdapter.remove(position);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The enter call is paired with the exit call at the end; each early return below calls
        // the exit first.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                this.finish();
                break;

            // In MODIFY_RECIPE this button only shows the audit name and content. In the other
            // modes it saves the template, after checking that the diagnosis is present.
            case R.id.tv_right: {
                if (mTag == MODIFY_RECIPE) {
                    String resultStr = mRecipeDetail.getAuditResultName() + "\n" + mRecipeDetail.getAuditResultContent();
                    new AlertDialog.Builder(this)
                            .setTitle("审核结果")
                            .setMessage(resultStr)
                            .setPositiveButton("确认", null)
                            .show();

                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                String zd = StringUtils.getEditText(etZdInput);
                String yz = StringUtils.getEditText(etYz);

                if (zdIsEmpty()) {
                    toast("诊断不能为空");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                RecipeTpReqParam addorModifyRecipeTpReqParam = new RecipeTpReqParam();
                addorModifyRecipeTpReqParam.setMedItemList(getMedListForReq());
                addorModifyRecipeTpReqParam.setDoctorFlow(mDocFlow);
                addorModifyRecipeTpReqParam.setTemplateTitle(StringUtils.getTextView(tvRecipeName));
                addorModifyRecipeTpReqParam.setInputZd(zd);
                addorModifyRecipeTpReqParam.setYz(yz);

                if (mZDs != null) {
                    addorModifyRecipeTpReqParam.setZds(mZDs);
                }

                // ADD falls through into COPY, so both create a new template; MODIFY_TEMPLATE
                // updates the one loaded, by its flow.
                switch (mTag) {
                    case ADD: {
                    }
                    case COPY: {
                        mPresenter.addRecipeTp(addorModifyRecipeTpReqParam);
                        break;
                    }
                    case MODIFY_TEMPLATE: {
                        addorModifyRecipeTpReqParam.setTemplateFlow(mRecipeTpFlow);
                        mPresenter.modRecipeTp(addorModifyRecipeTpReqParam);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }

            case R.id.tv_add_med: {
                // Prescribing modes pick medicines for the specific patient; the others pick from
                // the common list.
                if (mTag == MAKE || mTag == MODIFY_RECIPE) {
                    MedicineSelectActivty.launch(this, mPatientLinkFlow);
                } else {
                    launchActivity(CommonMedicineSelectActivity.class);
                }
                break;
            }

            case R.id.tv_btn: {
                // Checks the fields, then either submits or asks for a password, or in template
                // modes deletes.
                String patientName = StringUtils.getEditText(etUserName);
                String patientSex = StringUtils.getTextView(tvUserSex);
                String zd = StringUtils.getEditText(etZd);
                String yz = StringUtils.getEditText(etYz);
                String zs = StringUtils.getEditText(etZs);

                switch (mTag) {
                    case MAKE: {
                        if (StringUtils.isEmpty(zs)) {
                            toast("主诉不能为空");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        if (zdIsEmpty()) {
                            toast("诊断不能为空");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }

                        // The launch flag decides whether to ask for a password now. With no
                        // password, -1 means no exemption option is sent.
                        if (mIsNeedOpPwd) {
                            showInputPwdDialog(MAKE);
                        } else {
                            submitRecipeOperation(MAKE, "", -1);
                        }
                        break;
                    }

                    case MODIFY_RECIPE: {

                        if (StringUtils.isEmpty(zs)) {
                            toast("主诉不能为空");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        if (zdIsEmpty()) {
                            toast("诊断不能为空");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }

                        if (mIsNeedOpPwd) {
                            showInputPwdDialog(MODIFY_RECIPE);
                        } else {
                            submitRecipeOperation(MODIFY_RECIPE, "", -1);
                        }

                        break;
                    }
                    case OFFLINE_RECIPE_ADD:
                    case OFFLINE_RECIPE_MODIFY:
                        if (StringUtils.isEmpty(zs)) {
                            toast("主诉不能为空");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        if (zdIsEmpty()) {
                            toast("诊断不能为空");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }

                        // Offline modes ask the server whether a password is needed; the answer
                        // arrives in judgeHasOpPasswordSuccess with this mode.
                        mOpPwdPresenter.judgeHasOpPassword(mDocFlow, mTag, "");

                        break;
                    case ADD:
                    case COPY:
                    case MODIFY_TEMPLATE:
                    default: {
                        // Delete needs only the doctor and the loaded template flow.
                        RecipeTpReqParam addorModifyRecipeTpReqParam = new RecipeTpReqParam();
                        addorModifyRecipeTpReqParam.setDoctorFlow(mDocFlow);
                        addorModifyRecipeTpReqParam.setTemplateFlow(mRecipeTpFlow);

                        mPresenter.deleteRecipeTp(addorModifyRecipeTpReqParam);
                        break;
                    }
                }
                break;
            }

            case R.id.tv_import: {
                // Opens the template or prescription picker for the mode; the pick comes back as
                // event 65296 in receiveEvent.
                switch (mTag) {
                    case ADD: {
                    }
                    case COPY: {
                        RecipeTpActivity.launch(this, 2, mRecipeTpFlow);
                        break;
                    }
                    case MODIFY_TEMPLATE: {
                        RecipeTpActivity.launch(this, 1, mRecipeTpFlow);
                        break;
                    }
                    case MAKE:
                    case MODIFY_RECIPE:
                        RecipeSelectActivity.launch(this, mPatientLinkFlow, mRecipeTpFlow);
                        break;
                    case OFFLINE_RECIPE_ADD:
                    case OFFLINE_RECIPE_MODIFY:
                        RecipeTpActivity.launch(this, 2, mRecipeTpFlow);
                        break;

                    default:
                        break;
                }
                break;
            }

            case R.id.tv_recipe_tp_modify: {
                showRenameDialog();
                break;
            }

            case R.id.tv_user_sex: {
                // The keyboard is hidden first so the picker is not covered; the current text is
                // passed so the picker can start on it.
                hideKeyboard(tvUserSex);
                PickerUtils.selectSex(this, StringUtils.getTextView(tvUserSex), sex -> tvUserSex.setText(sex));
                break;
            }

            case R.id.ibtn_import_zs: {
                ChatTpActivity.launch(this, 2, "Zs");
                break;
            }

            case R.id.ibtn_import_zd: {
                // The current diagnoses are passed in, and the new selection returns as event
                // 1044515.
                DiagSelectActivity.launch(this, mZDs);
                break;
            }

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void verifyOpPasswordSuccess(boolean isOk, int tag) {
        if (!isOk) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("开方密码不正确，请重新输入。")
                    .setNegativeButton("帮助中心", (dialog, which) -> {
                        WebViewActivity.launch(this, ApiService.HELPCENTER);
                        if (mVerificationCodeView != null) {
                            mVerificationCodeView.clearInput();
                        }
                    })
                    .setPositiveButton("重新输入", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mVerificationCodeView != null) {
                                mVerificationCodeView.clearInput();
                            }
                        }
                    })
                    .show();
        } else {
            if (mInputOpPwdDialog != null && mInputOpPwdDialog.isShowing()) {
                mInputOpPwdDialog.dismiss();
            }
            String codeResult = mVerificationCodeView.getResult();
            String aesRes = EncryptionUtils.encryptToBase64(codeResult, "YOUR_AES_KEY_16B");

            int option = mPwdExemptOption;
            // The checked radio sets the option, and with nothing checked the value from launch
            // stays. Example: "week" checked → option 2 → setDensityOption(2) in the request.
            switch (mPwdExemptOptionRadioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_exempt_never:
                    option = 0;
                    break;
                case R.id.rb_exempt_today:
                    option = 1;
                    break;
                case R.id.rb_exempt_week:
                    option = 2;
                    break;
                case R.id.rb_exempt_month:
                    option = 3;
                    break;
                default:
                    break;
            }
            LogUtils.d(TAG, "verifyOpPasswordSuccess: option " + option);

            submitRecipeOperation(tag, aesRes, option);
        }
    }

    @Override
    public void judgeHasOpPasswordSuccess(int tag, boolean needOpPwd, boolean hasOpPwd, int pwdExempt, String qrResp) {
        // Three outcomes: a prompt to open the password settings, the password dialog, or a direct
        // submit. With no password needed (an exemption runs), the submit runs under the current
        // tag with an empty password and no exemption option.
        if (needOpPwd && !hasOpPwd) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("为保障您的账户安全。请到“个人中心”-“安全中心”，设置开方密码后再开方！")
                    .setNegativeButton("暂不开方", null)
                    .setPositiveButton("去设置", (dialog, which) -> RecipePwdSettingActivity.start(RecipeTpDetailActivity.this, true))
                    .show();
        } else if (needOpPwd) {
            // A password exists, so it is asked for and the tag is passed through to the verify
            // callback.
            showInputPwdDialog(tag);
        } else {
            submitRecipeOperation(mTag, "", -1);
        }
    }

    @Override
    public void getRecipeConfig(RecipeConfig recipeConfig) {
        if (recipeConfig == null) {
            return;
        }

        setZdInputView(recipeConfig.getInputMod());
    }

    private void showInputPwdDialog(int tag) {
        // Builds a new dialog each time and replaces the stored view and radio group, so later
        // callbacks read the current dialog.
        mInputOpPwdDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.view_virify_code_dialog, null);
        view.findViewById(R.id.tv_send_verify).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText("开方验证");
        ((TextView) view.findViewById(R.id.tv_dialog_hint)).setText("输入开方密码：");
        mPwdExemptOptionRadioGroup = view.findViewById(R.id.rg_pwd_exempt_option);
        mPwdExemptOptionRadioGroup.setVisibility(View.VISIBLE);
        RadioButton rbExemptNever = view.findViewById(R.id.rb_exempt_never);
        RadioButton rbExemptToday = view.findViewById(R.id.rb_exempt_today);
        RadioButton rbExemptWeek = view.findViewById(R.id.rb_exempt_week);
        RadioButton rbExemptMonth = view.findViewById(R.id.rb_exempt_month);
        // Pre-checks the stored option; a value outside 0 to 3 leaves all unchecked, and then
        // verifyOpPasswordSuccess keeps mPwdExemptOption.
        switch (mPwdExemptOption) {
            case 0:
                rbExemptNever.setChecked(true);
                break;
            case 1:
                rbExemptToday.setChecked(true);
                break;
            case 2:
                rbExemptWeek.setChecked(true);
                break;
            case 3:
                rbExemptMonth.setChecked(true);
                break;
            default:
                break;
        }

        mVerificationCodeView = view.findViewById(R.id.verification_view);

        // Runs once the full code is typed. The code is encrypted with EncryptionUtils and
        // verified, and the mode tag is passed through so the result can submit the right request.
        mVerificationCodeView.setOnCodeFinishListener(result -> {
            LogUtils.d(TAG, "onComplete");

            String aesRes = EncryptionUtils.encryptToBase64(result, "YOUR_AES_KEY_16B");
            mOpPwdPresenter.verifyOpPassword(new VerifyOpPasswordReqParam(mDocFlow, aesRes), tag);

        });

        mInputOpPwdDialog.setView(view);
        mInputOpPwdDialog.show();
        // The size is changed after show(), once the dialog has its window; the keyboard is forced
        // open for the code input.
        WindowManager.LayoutParams layoutParams = mInputOpPwdDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mInputOpPwdDialog.getWindow().setAttributes(layoutParams);
        mInputOpPwdDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void submitRecipeOperation(int tag, String opPwd, int pwdOption) {
        // Builds and sends the request for the given mode. Diagnosis text comes from the typed
        // field, and a pwdOption below 0 sends no exemption option. Template modes do nothing
        // here.
        String zd = StringUtils.getEditText(etZdInput);
        String yz = StringUtils.getEditText(etYz);
        String zs = StringUtils.getEditText(etZs);

        switch (tag) {
            case MAKE: {
                SubmitRecipeReqParam submitRecipeReqParam = new SubmitRecipeReqParam();
                submitRecipeReqParam.setYz(yz);
                submitRecipeReqParam.setInputZd(zd);
                submitRecipeReqParam.setZs(zs);
                submitRecipeReqParam.setDoctorFlow(mDocFlow);
                submitRecipeReqParam.setQuestionFlow(mQuestionFlow);
                submitRecipeReqParam.setMedItemList(getMedListForReq());
                submitRecipeReqParam.setOpPasswrod(opPwd);
                if (pwdOption >= 0) {
                    submitRecipeReqParam.setDensityOption(pwdOption);
                }

                if (mZDs != null) {
                    submitRecipeReqParam.setZds(mZDs);
                }

                mPresenter.submitRecipe(submitRecipeReqParam);
                break;
            }

            case MODIFY_RECIPE: {
                ModRecipeReqParam modRecipeReqParam = new ModRecipeReqParam();
                modRecipeReqParam.setAdviceRecipeFlow(mAdviceRecipeFlow);
                modRecipeReqParam.setDoctorFlow(mDocFlow);
                modRecipeReqParam.setMedItemList(getMedListForReq());
                modRecipeReqParam.setYz(yz);
                modRecipeReqParam.setInputZd(zd);
                modRecipeReqParam.setZs(zs);
                modRecipeReqParam.setOpPasswrod(opPwd);
                if (pwdOption >= 0) {
                    modRecipeReqParam.setDensityOption(pwdOption);
                }

                if (mZDs != null) {
                    modRecipeReqParam.setZds(mZDs);
                }

                mPresenter.modRecipe(modRecipeReqParam);
                break;
            }

            case OFFLINE_RECIPE_ADD:
            // Reuses the stored request, so a register flow set by a load or an earlier submit is
            // sent again.
            case OFFLINE_RECIPE_MODIFY: {
                mSubmitOfflineRecipeReq.setDoctorFlow(mDocFlow);
                mSubmitOfflineRecipeReq.setMedItemList(getMedListForReq());
                mSubmitOfflineRecipeReq.setPatientLinkName(StringUtils.getEditText(etUserName));
                mSubmitOfflineRecipeReq.setPatientLinkGender(StringUtils.getTextView(tvUserSex));
                mSubmitOfflineRecipeReq.setYz(yz);
                mSubmitOfflineRecipeReq.setZd(zd);
                mSubmitOfflineRecipeReq.setZs(zs);
                mSubmitOfflineRecipeReq.setOpPasswrod(opPwd);
                if (pwdOption >= 0) {
                    mSubmitOfflineRecipeReq.setDensityOption(pwdOption);
                }

                mOfflineRecipePresenter.submitOfflineRecipe(mSubmitOfflineRecipeReq);
                break;
            }
            case ADD:
            case MODIFY_TEMPLATE:
            default:
                break;
        }
    }

    /**
     * Built from the adapter's list, i.e. what is on screen, and copies only six fields of each
     * model. Returns an empty list, never null, when there are no medicines.
     */
    private List<MedItemReqParam> getMedListForReq() {
        List<MedItemList> medItems = mDataAdapter.getDataList();
        List<MedItemReqParam> medItemRep = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(medItems)) {
            for (MedItemList medItemList : medItems) {
                AdviceCommom adviceCommom = medItemList.getMedItemModel();
                MedItemReqParam medItemReqParam = new MedItemReqParam();
                medItemReqParam.setAdviceFreqId(adviceCommom.getAdviceFreqId());
                medItemReqParam.setDoseAmount(adviceCommom.getDoseAmount());
                medItemReqParam.setDoseUnitId(adviceCommom.getDoseUnitId());
                medItemReqParam.setDosingRouteId(adviceCommom.getDosingRouteId());
                medItemReqParam.setItemFlow(adviceCommom.getItemFlow());
                medItemReqParam.setTotalAmount(adviceCommom.getTotalAmount());
                medItemRep.add(medItemReqParam);
            }
        }
        return medItemRep;
    }

    /**
     * 修改模板name
     */
    public void showRenameDialog() {
        // Renames only on screen: the new name goes to the server with the next template save. An
        // empty name is refused and the dialog stays open; input is limited to 15 characters.
        View dialogView = View.inflate(this, R.layout.view_dialog_common_bottom_input, null);
        TextView tvDialogTitle = dialogView.findViewById(R.id.tv_dialog_title);
        EditTextCountView etName = dialogView.findViewById(R.id.etcv_msg);
        TextView btnDialogConfirm = dialogView.findViewById(R.id.btn_dialog_confirm);
        ImageButton ibtnDialogCancel = dialogView.findViewById(R.id.ibtn_dialog_cancel);
        tvDialogTitle.setText("给处方模板取个名字");
        etName.setEtText(StringUtils.getTextView(tvRecipeName));
        etName.setLength(15);

        mRenameDialog = new BottomDialog(this,
                dialogView);

        mRenameDialog.show();

        btnDialogConfirm.setOnClickListener(v -> {
            String newName = etName.getText();
            if (StringUtils.isEmpty(newName)) {
                toast(ResUtils.getText(R.string.str_input_notnull));
                return;
            }

            tvRecipeName.setText(newName);
            mRenameDialog.dismiss();
        });

        ibtnDialogCancel.setOnClickListener(v -> mRenameDialog.dismiss());
    }

    public void showRecipeQrDialog(RecipeQrResp recipeQrResp) {
        // Shows the patient name and sex (an empty value becomes "(空)") with the QR image. The
        // dialog can't be cancelled: "modify" just closes it so the form can be changed, and "ok"
        // broadcasts two events and closes the screen.
        View qrCodeView = View.inflate(this, R.layout.view_dialog_recipe_qr, null);
        TextView tvName = qrCodeView.findViewById(R.id.tv_name);
        TextView tvSex = qrCodeView.findViewById(R.id.tv_sex);
        ImageView ivQrCode = qrCodeView.findViewById(R.id.iv_qr_code);
        TextView tvBtnModify = qrCodeView.findViewById(R.id.tv_btn_modify);
        TextView tvBtnOk = qrCodeView.findViewById(R.id.tv_btn_ok);

        tvName.setText(TextViewUtils.getKeyValueInfoSpan(this, "就诊人姓名", StringUtils.isEmptyDefaultValue(recipeQrResp.getPatientLinkName(), "(空)")));
        tvSex.setText(TextViewUtils.getKeyValueInfoSpan(this, "就诊人性别", StringUtils.isEmptyDefaultValue(recipeQrResp.getPatientLinkGender(), "(空)")));

        ImageLoadUtils.loadImage(this, recipeQrResp.getRecipeQrUrl(), ivQrCode, R.color.color_gray_transparent);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(qrCodeView)
                .setCancelable(false)
                .show();

        tvBtnModify.setOnClickListener(v -> dialog.dismiss());
        tvBtnOk.setOnClickListener(v -> {
            dialog.dismiss();
            EventBusUtils.sendEvent(new BaseEvent<>(1044500, 1));
            EventBusUtils.sendEvent(new BaseEvent<>(1044516));
            finish();
        });

    }

    private void setZdInputView(String mode) {
        // Switches the diagnosis layout between "Input", "Select" and "Both". An empty or unknown
        // mode leaves the current layout.
        if (StringUtils.isEmpty(mode)) {
            return;
        }
        switch (mode) {
            case "Input":
                rlZdSelect.setVisibility(View.GONE);
                viewDividerZdSelect.setVisibility(View.VISIBLE);
                rlZdInput.setVisibility(View.VISIBLE);
                tvZdInputLable.setVisibility(View.VISIBLE);
                break;

            case "Select":
                rlZdSelect.setVisibility(View.VISIBLE);
                rlZdInput.setVisibility(View.GONE);
                break;

            case "Both":
                rlZdSelect.setVisibility(View.VISIBLE);
                rlZdInput.setVisibility(View.VISIBLE);
                viewDividerZdSelect.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    private boolean zdIsEmpty() {
        // Decides which field is required from the layout setZdInputView left. Input needs the
        // typed text, Select needs picked names, and Both needs either one. Example: in Both mode,
        // picked "A" and no text → not empty. Any other layout passes.
        String zdStr = StringUtils.getEditText(etZd);
        String zdInputStr = StringUtils.getEditText(etZdInput);

        if (rlZdInput.getVisibility() == View.VISIBLE && viewDividerZdSelect.getVisibility() == View.VISIBLE) {
            return StringUtils.isEmpty(zdInputStr);
        } else if (rlZdSelect.getVisibility() == View.VISIBLE && rlZdInput.getVisibility() == View.GONE) {
            return StringUtils.isEmpty(zdStr);
        } else if (rlZdSelect.getVisibility() == View.VISIBLE && rlZdInput.getVisibility() == View.VISIBLE) {
            return StringUtils.isEmpty(zdStr) && StringUtils.isEmpty(zdInputStr);
        } else {
            return false;
        }
    }

    private void setZdsData() {
        // With no diagnoses, etZd keeps its text. Otherwise the names are joined with a full-width
        // semicolon, e.g. "A" and "B" → "A；B".
        if (CollectionUtils.isEmpty(mZDs)) {
            return;
        }
        List<String> zdNames = new ArrayList<>();
        for (ZD zd : mZDs) {
            zdNames.add(zd.getDiagName());
        }
        etZd.setText(StringUtils.strJoin(zdNames, "；"));
    }


    /**
     * Contract callbacks this screen has no use for are left empty.
     */
    @Override
    public void getDensityFreeSuccess(GetDensityFreeRespEntity getDensityFreeRespEntity) {

    }

    @Override
    public void getOpPasswordSmsSuccess(int sec) {

    }

    @Override
    public void saveOpPasswordSuccess() {

    }

    @Override
    public void getRecipeTpListSuccess(RecipeTpListRespEntity recipeTpListRespEntity, int tag) {

    }

    @Override
    public void onErrorRefresh() {
        if (MODIFY_RECIPE == mTag) {
            mPresenter.getRecipeDetail(mDocFlow, mAdviceRecipeFlow);
        } else {
            mPresenter.getRecipeTpDetail(mDocFlow, mRecipeTp.getTemplateFlow());
        }

    }

    @Override
    public void refresh() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void showEmptyPage() {
        sll.showEmpty();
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


    @Override
    public void getRecipeQr(RecipeQrResp recipeQrResp) {
        showRecipeQrDialog(recipeQrResp);
    }

    @Override
    public void closeDensityFreeSuccess() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
}
