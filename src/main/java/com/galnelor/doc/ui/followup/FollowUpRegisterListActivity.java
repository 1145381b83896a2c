/*
 * Shows the registers awaiting follow-up as a paged list, ten per page, filtered by the patient
 * name typed in mEtPatientName. onRefresh and onLoadMore ask SchedulePresenter for a page and pass
 * a tag that comes back in getRegisterListSuccess. That callback replaces the list for the first
 * page and appends for later ones. mPageIndex is the state both paths move, and it also decides
 * when the footer reports no more. Tapping a row opens ScheduleEditActivity on a reminder
 * prefilled with that register's patient.
 */
package com.galnelor.doc.ui.followup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.InquiryDataAdapter;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.Register;
import com.galnelor.doc.entity.response.Schedule;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.interfaces.contract.ScheduleContract;
import com.galnelor.doc.presenter.SchedulePresenter;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.StateLinearLayout;

import java.util.List;

/**
 * 审核随访: the registers waiting for follow-up; a tap starts a reminder for that patient.
 */
public class FollowUpRegisterListActivity extends BaseMvpActivity<SchedulePresenter> implements ScheduleContract.View,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    TextView mTvTitle;
    LuRecyclerView mLurv;
    SwipeRefreshLayout mSwip;
    StateLinearLayout mSll;
    EditText mEtPatientName;

    private InquiryDataAdapter mAdapter;
    /**
     * The 1-based number of the last page asked for; it is reset to 1 on refresh and raised by one
     * on each load-more.
     */
    private int mPageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_up_register_list;
    }

    @Override
    public SchedulePresenter initPresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("审核随访");
        mSwip.setColorSchemeResources(R.color.colorPrimary);
        mAdapter = new InquiryDataAdapter(this);
        mLurv.setLayoutManager(new LinearLayoutManager(this));
        mLurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        // The footer, the load-more trigger and the hints come from the LuRecyclerViewAdapter
        // built around mAdapter; data and clicks still go through mAdapter itself.
        mLurv.setAdapter(new LuRecyclerViewAdapter(mAdapter));
    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void initListener() {
        mSwip.setOnRefreshListener(this);
        mLurv.setOnLoadMoreListener(this);
        mSll.setonErrorRefreshListener(this::onRefresh);
        mAdapter.setOnMyItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        mSwip.setRefreshing(true);
        // Tag 65281 marks a first page, so the success callback replaces the list rather than
        // appending to it.
        mPresenter.getRegisterList(StringUtils.getEditText(mEtPatientName), mPageIndex, 10, 65281);
    }

    @Override
    public void onLoadMore() {
        mPageIndex++;
        mPresenter.getRegisterList(StringUtils.getEditText(mEtPatientName), mPageIndex, 10, 65282);
    }

    @Override
    public void getRegisterListSuccess(List<Register> list, int pageCount, int tag) {
        // An empty first page also switches mSll to its empty state; an empty later page simply
        // adds nothing.
        if (tag == 65281) {
            mAdapter.setDataList(list);
            if (list.isEmpty()) {
                mSll.showEmpty("暂无随访患者", 0, false, null);
            }
        } else {
            mAdapter.addAll(list);
        }
        mLurv.refreshComplete(list.size());
        // Example: with pageCount 3, two load-mores bring mPageIndex to 3, and 3 >= 3 stops
        // further loads.
        mLurv.setNoMore(mPageIndex >= pageCount);
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        Register register = mAdapter.getDataList().get(position);
        // Only the patient link and name are copied from the register; the rest of the reminder is
        // left for the edit screen to fill in.
        Schedule schedule = new Schedule();
        schedule.setPatientLinkFlow(register.getPatientLinkFlow());
        schedule.setPatientName(register.getPatientLinkName());
        ScheduleEditActivity.launch(this, schedule);
    }

    @Override
    public void refreshComplete() {
        mSwip.setRefreshing(false);
    }

    @Override
    public void showSucessPage() {
        mSll.showSuccess();
    }

    @Override
    public void showErrorPage() {
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        mSll.showNoNetwork();
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.iv_search:
                hideKeyboard(mEtPatientName);
                onRefresh();
                break;
            default:
                break;
        }
    }
}
