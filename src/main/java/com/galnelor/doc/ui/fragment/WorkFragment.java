/*
 * Drives the Work tab: a paged list of registers in a LuRecyclerView under swipe-to-refresh, plus
 * three shortcut entries that open other screens. Loading starts in onRefresh, onLoadMore or
 * receiveEvent and goes to WorkPresenter.getWorkInfo, and rows come back through
 * getWorkListsSuccess. There, state 65281 replaces the adapter's list and 65282 appends to it.
 * mPageIndex is the shared page cursor for all of these calls. Item clicks go through the static
 * openRegister, which picks the target screen from the register's launch page and type.
 */
package com.galnelor.doc.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.InquiryDataAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpFragment;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.request.SaveServiceSettingReqParam;
import com.galnelor.doc.entity.response.Register;
import com.galnelor.doc.entity.response.ServiceSettingRespEntity;
import com.galnelor.doc.entity.response.WorkRespEntity;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.interfaces.contract.ServiceSettingContract;
import com.galnelor.doc.interfaces.contract.WorkContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.ServiceSettingPresenter;
import com.galnelor.doc.presenter.WorkPresenter;
import com.galnelor.doc.ui.followup.FollowUpRegisterListActivity;
import com.galnelor.doc.ui.inquiry.QuestionDetailActivity;
import com.galnelor.doc.ui.inquiry.VisitDetailActivity;
import com.galnelor.doc.ui.my.ServiceSettingActivity;
import com.galnelor.doc.ui.recipe.RecipeTpDetailActivity;
import com.galnelor.doc.util.CollectionUtils;
import com.galnelor.doc.util.DisplayUtils;
import com.galnelor.doc.util.EventBusUtils;
import com.galnelor.doc.util.ResUtils;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.util.TextViewUtils;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class WorkFragment extends BaseMvpFragment<WorkContract.Presenter>
        implements WorkContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener,
        StateLinearLayout.onErrorRefreshListener,
        ServiceSettingContract.View,
        View.OnClickListener,
        OnItemClickListener,
        StateLinearLayout.onEmptyBtnListener {

    /**
     * Bound by WorkFragment_ViewBinding and set back to null on unbind, which is why
     * refreshComplete checks swipRefresh.
     */
    TextView tvTitle;
    LuRecyclerView lurv;
    SwipeRefreshLayout swipRefresh;
    /**
     * sllWrap shows whole-page loading, empty and error states driven by the presenter callbacks;
     * sllWrapRv covers only the list and shows the empty prompt for a blank first page.
     */
    StateLinearLayout sllWrap;
    StateLinearLayout sllWrapRv;
    TextView tvAuditFollow;
    TextView tvOfflineTp;
    TextView tvServiceSetting;
    /**
     * Read from AccountManager in initData, then passed to every work request and stored in the
     * service setting parameter.
     */
    private String mDocFlow;
    /**
     * 1-based page of the latest request: reset to 1 by onRefresh and receiveEvent, incremented by
     * onLoadMore, and compared with pageCount in getWorkListsSuccess.
     */
    private int mPageIndex = 0;
    private InquiryDataAdapter mDataAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private ServiceSettingPresenter mSettingPresenter;
    /**
     * Built once in initData with mDocFlow and the flag "Y"; the service setting contract reads it
     * through getSaveServiceSettingReqParam.
     */
    private SaveServiceSettingReqParam mSettingReqParam;

    @Override
    public WorkContract.Presenter initPresenter() {
        return new WorkPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }


    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Each listed code reloads page 1 at once, without the spinner or delay that onRefresh
        // adds, and state 65281 makes the result replace the current rows; all other codes are
        // ignored.
        switch (event.getCode()) {
            case 65284:
            case 65285:
            case 65286:
            case 1044499:
            case 1044504:
            case 1044505: {
                mPageIndex = 1;
                mPresenter.getWorkInfo(mDocFlow, "Y", mPageIndex, 10, 65281);
                break;
            }
            default:
                //其它不处理
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(ResUtils.getText(R.string.str_tab_work));
        swipRefresh.setColorSchemeResources(R.color.colorPrimary);
        // InquiryDataAdapter holds the rows and LuRecyclerViewAdapter wraps it to add the
        // load-more footer; item clicks are registered on the inner adapter in initListener.
        mDataAdapter = new InquiryDataAdapter(getActivity());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        lurv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lurv.setHasFixedSize(true);
        lurv.setLoadingMoreProgressStyle(22);
        lurv.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
        // Footer texts shown while loading, when there is no more data, and when there is no
        // network.
        lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        lurv.setAdapter(mLuRecyclerViewAdapter);

        // Each shortcut label gets a 24dp icon drawn on its left.
        TextViewUtils.drawableLeft(tvAuditFollow, DisplayUtils.dp2px(24), R.mipmap.ic_work_1);
        TextViewUtils.drawableLeft(tvOfflineTp, DisplayUtils.dp2px(24), R.mipmap.ic_work_2);
        TextViewUtils.drawableLeft(tvServiceSetting, DisplayUtils.dp2px(24), R.mipmap.ic_work_3);
    }

    @Override
    protected void initData() {
        // mDocFlow has to be set before the onRefresh call at the end, because the delayed request
        // reads it.
        mDocFlow = AccountManager.getInstance().getDocFlow(getActivity());
        mSettingPresenter = new ServiceSettingPresenter(this);
        mSettingReqParam = new SaveServiceSettingReqParam();
        mSettingReqParam.setDoctorFlow(mDocFlow);
        mSettingReqParam.setIsWorkStation("Y");
        onRefresh();
    }

    @Override
    protected void initListener() {
        // mDataAdapter is created in initView, so initView must run before this method or its last
        // line throws.
        swipRefresh.setOnRefreshListener(this);
        lurv.setOnLoadMoreListener(this);
        sllWrap.setonErrorRefreshListener(this);
        sllWrapRv.setonErrorRefreshListener(this);
        sllWrapRv.setOnEmptyBtnListener(this);
        mDataAdapter.setOnMyItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        // The spinner stays visible until the presenter calls refreshComplete.
        swipRefresh.setRefreshing(true);
        // The request runs 320 ms later on the app handler and reads mPageIndex when it runs, not
        // when it was posted.
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getWorkInfo(mDocFlow, "Y", mPageIndex, 10, 65281);
            }
        }, 320);
        // Event 1044512 goes out straight away, before the delayed request.
        EventBusUtils.sendEvent(new BaseEvent<String>(1044512));
    }

    @Override
    public void onLoadMore() {
        // Incremented before posting, so after a refresh to page 1 the first load-more asks for
        // page 2, with "N" instead of "Y" and state 65282 so the rows are appended.
        mPageIndex++;
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getWorkInfo(mDocFlow, "N", mPageIndex, 10, 65282);
            }
        }, 280);
    }

    @Override
    public void getWorkInfoSuccess(WorkRespEntity respEntity) {
        StringUtils.strSafe(respEntity.getQuestionServiceStatus());
        StringUtils.strSafe(respEntity.getVisitServiceStatus());
    }

    @Override
    public void getWorkListsSuccess(List<Register> dataList, int pageCount, int currState) {
        // Switches on the same codes that the refresh and load-more requests pass; any other code
        // changes no rows but still updates the footer below.
        switch (currState) {
            case 65281:
                // A blank first page shows the empty prompt with a button labelled "view all
                // records" and returns before the footer calls below, which leaves the footer
                // unchanged.
                if (CollectionUtils.isEmpty(dataList)) {
                    sllWrapRv.showEmpty("暂无记录", 0, true, "点击查看所有记录");
                    return;
                } else {
                    sllWrapRv.showSuccess();
                    mDataAdapter.setDataList(dataList);
                }
                break;
            case 65282:
                mDataAdapter.addAll(dataList);
                break;
        }
        //结束刷新
        lurv.refreshComplete(dataList.size());
        lurv.setNoMore(mPageIndex >= pageCount);
    }

    @Override
    public void refreshComplete() {
        // Null once the binding has been cleared, in which case the callback does nothing.
        if (swipRefresh != null) {
            swipRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The ids are the ll_ containers that WorkFragment_ViewBinding listens on, and the
        // instrumentation enter/exit pair brackets the whole switch.
        switch (v.getId()) {
            case R.id.ll_audit_follow:
                //审核随访
                launchActivity(FollowUpRegisterListActivity.class);
                break;
            case R.id.ll_offline_tp:
                //线下处方
                RecipeTpDetailActivity.launchAddOffline(getActivity());
                break;
            case R.id.ll_service_setting:
                //服务设置
                launchActivity(ServiceSettingActivity.class);
                break;
            default:
                //其它不处理
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A retry from the error state of either StateLinearLayout reruns the full refresh.
     */
    @Override
    public void onErrorRefresh() {
        onRefresh();
    }

    @Override
    public void onBtnClick() {
        // The empty list's button loads nothing here; it only sends event 1044500 with 0.
        EventBusUtils.sendEvent(new BaseEvent<>(1044500, 0));
    }

    @Override
    public void showEmptyPage() {
        // All of these page-state callbacks target sllWrap, never the list's own sllWrapRv.
        sllWrap.showEmpty();
    }

    @Override
    public void showLoadingPage() {
        sllWrap.showLoading();
    }

    @Override
    public void showSucessPage() {
        sllWrap.showSuccess();
    }

    @Override
    public void showErrorPage() {
        sllWrap.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        sllWrap.showNoNetwork();
    }

    @Override
    public String getDocFolow() {
        // Gives the presenters the same mDocFlow that the work list requests use.
        return mDocFlow;
    }

    @Override
    public void getServiceInfoSuccess(ServiceSettingRespEntity entity) {

    }

    @Override
    public SaveServiceSettingReqParam getSaveServiceSettingReqParam() {
        return mSettingReqParam;
    }

    @Override
    public void saveServiceSuccess(ServiceSettingRespEntity entity) {
        // A save that succeeds and a save that fails both reload page 1, so the list is fetched
        // again whichever way the save went.
        onRefresh();
    }

    @Override
    public void saveServiceError() {
        onRefresh();
    }

    @Override
    public void launchServiceSetting() {
        launchActivity(ServiceSettingActivity.class);
    }

    /**
     * position indexes the inner adapter's data list directly, and openRegister uses the register
     * found there to choose the screen.
     */
    @Override
    public void onItemClick(View view, int position, int viewType) {
        //跳转到详情页面
        openRegister(this, mDataAdapter.getDataList().get(position));
    }

    /**
     * Opens the screen of a register; the patient list (VisitPatListFragment) uses it too.
     */
    public static void openRegister(BaseMvpFragment<?> fragment, Register register) {
        // Only a launch page of "Chat" or "OfflineRecipe" opens anything; any other value, or an
        // unmatched register type under Chat, leaves the click without effect.
        String launchPage = StringUtils.strSafe(register.getLaunchPage());
        if (StringUtils.equals("Chat", launchPage)) {
            //聊天页面
            String registerTypeId = StringUtils.strSafe(register.getRegisterTypeId());
            // "Question" opens the question detail keyed by questionFlow, while "Clinic" and
            // "Visit" share the visit detail screen, opened with 1, the patient link flow and the
            // question flow.
            switch (registerTypeId) {
                case "Question":
                    //图文问诊
                    Bundle bundle = new Bundle();
                    bundle.putString("questionFlow", register.getQuestionFlow());
                    fragment.launchActivity(QuestionDetailActivity.class, bundle);
                    break;
                case "Clinic":
                case "Visit":
                    //门诊 视频
                    VisitDetailActivity.launch(fragment.getActivity(), 1, register.getPatientLinkFlow(), register.getQuestionFlow());
                    break;
                default:
                    //未知不处理

            }
        } else if (StringUtils.equals("OfflineRecipe", launchPage)) {
            //线下处方 修改
            RecipeTpDetailActivity.launchModifyOffline(fragment.getActivity(), register.getQuestionFlow(), register.getRegisterFlow());
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
