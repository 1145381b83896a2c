/*
 * Pages through the doctor's registers ten at a time, filtered by the name in etSearch and by a
 * register type picked from a dialog. onRefresh and onLoadMore move mPageIndex and call load. load
 * sends the doctor flow, name, type, page and a tag to VisitPatListPresenter. getWorkListsSuccess
 * uses the tag to replace or append, and uses mPageIndex to stop loading more. Tapping a row hands
 * the register to WorkFragment.openRegister.
 */
package com.galnelor.doc.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.InquiryDataAdapter;
import com.galnelor.doc.base.BaseMvpFragment;
import com.galnelor.doc.entity.response.Register;
import com.galnelor.doc.entity.response.WorkRespEntity;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.interfaces.contract.WorkContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.VisitPatListPresenter;
import com.galnelor.doc.util.CollectionUtils;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.StateLinearLayout;

import java.util.List;

/**
 * 患者: the doctor's registers, searchable by patient name and filterable by register type; a tap
 * opens the register like the work list.
 */
public class VisitPatListFragment extends BaseMvpFragment<VisitPatListPresenter>
        implements WorkContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
        StateLinearLayout.onErrorRefreshListener, OnItemClickListener {

    /**
     * Parallel to TYPE_NAMES: the dialog item at index i sets mTypeId to TYPE_IDS[i]. Index 0, 全部,
     * gives null, the value sent for all types, and index 2, 门诊, gives "Clinic".
     */
    private static final String[] TYPE_IDS = {null, "Question", "Clinic", "Visit", "OfflineRecipe"};
    private static final String[] TYPE_NAMES = {"全部", "图文问诊", "门诊", "视频问诊", "线下处方"};

    LuRecyclerView lurv;
    SwipeRefreshLayout swipRefresh;
    StateLinearLayout sll;
    EditText etSearch;
    LinearLayoutCompat llWrapSearch;

    private InquiryDataAdapter mDataAdapter;
    private int mPageIndex = 1;
    /**
     * The current type filter, null until a type is chosen; it persists across refreshes and
     * load-mores.
     */
    private String mTypeId;

    @Override
    public VisitPatListPresenter initPresenter() {
        return new VisitPatListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visit_pat_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipRefresh.setColorSchemeResources(R.color.colorPrimary);
        mDataAdapter = new InquiryDataAdapter(getActivity());
        lurv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        lurv.setAdapter(new LuRecyclerViewAdapter(mDataAdapter));
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    protected void initListener() {
        swipRefresh.setOnRefreshListener(this);
        lurv.setOnLoadMoreListener(this);
        sll.setonErrorRefreshListener(this);
        mDataAdapter.setOnMyItemClickListener(this);
    }

    public void onClick(View view) {
        // Any other clicked view opens the type picker, and each choice resets to the first page
        // through onRefresh.
        if (view.getId() == R.id.iv_search) {
            onRefresh();
        } else {
            new AlertDialog.Builder(getActivity()).setItems(TYPE_NAMES, (dialog, which) -> {
                mTypeId = TYPE_IDS[which];
                onRefresh();
            }).show();
        }
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        swipRefresh.setRefreshing(true);
        // Tag 65281 marks a first-page load; load-more sends 65282, and getWorkListsSuccess only
        // tests for the first.
        load(65281);
    }

    @Override
    public void onLoadMore() {
        mPageIndex++;
        load(65282);
    }

    private void load(int tag) {
        // The doctor flow is read from AccountManager on every load rather than kept in a field.
        mPresenter.getPatList(AccountManager.getInstance().getDocFlow(getActivity()), StringUtils.getEditText(etSearch),
                mTypeId, mPageIndex, 10, tag);
    }

    @Override
    public void onErrorRefresh() {
        onRefresh();
    }

    @Override
    public void getWorkInfoSuccess(WorkRespEntity respEntity) {
    }

    @Override
    public void getWorkListsSuccess(List<Register> dataList, int pageCount, int currState) {
        if (currState == 65281) {
            mDataAdapter.setDataList(dataList);
            // An empty first page switches sll to its empty view with 暂无患者; an empty later page
            // simply adds nothing.
            if (CollectionUtils.isEmpty(dataList)) {
                sll.showEmpty("暂无患者", 0, false, null);
            }
        } else {
            mDataAdapter.addAll(dataList);
        }
        lurv.refreshComplete(10);
        // Example: with pageCount 4, the third load-more brings mPageIndex to 4 and stops further
        // loads.
        lurv.setNoMore(mPageIndex >= pageCount);
    }

    @Override
    public void refreshComplete() {
        if (swipRefresh != null) {
            swipRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // Opening the register is left to WorkFragment, so a row here opens the same way as on the
        // work list.
        WorkFragment.openRegister(this, mDataAdapter.getDataList().get(position));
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
