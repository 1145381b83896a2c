/*
 * Shows the doctor's saved common medicines in a pull-to-refresh list and opens the collecting
 * search from the title button or the empty page's add row. onRefresh is the single way a load
 * starts: first load, a pull, the error page's retry and a collect event all go through it. It
 * turns the spinner on before asking the presenter for the list. The presenter answers through
 * getCommMedListSuccess, refreshComplete and the show*Page callbacks, which switch between the
 * list, the empty layout and the state layout's error views. The list setup sits in initList so a
 * subclass can reuse it with its own layout.
 */
package com.galnelor.doc.ui.medicine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.CommonMedicineDataAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.event.MedChangeEvent;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.interfaces.contract.MedicineContract;
import com.galnelor.doc.presenter.MedicinePresenter;
import com.galnelor.doc.widget.SpaceItemDecoration;
import com.galnelor.doc.widget.StateLinearLayout;

import java.util.List;

/**
 * 常用药品: the doctor's common medicines; new ones are collected through the search (tag 1).
 */
public class CommonMedicineActivity extends BaseMvpActivity<MedicineContract.Presenter> implements MedicineContract.View,
        SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener {

    TextView tvTitle;
    ImageButton ibtnRight;
    LuRecyclerView lurv;
    SwipeRefreshLayout swipRefresh;
    StateLinearLayout sll;
    LinearLayout llEmpty;

    /**
     * Protected so the select subclass can attach its item click listener and read the tapped
     * row's data.
     */
    protected CommonMedicineDataAdapter mDataAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_medicine;
    }

    @Override
    public MedicineContract.Presenter initPresenter() {
        return new MedicinePresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("常用药品");
        ibtnRight.setVisibility(View.VISIBLE);
        initList();
    }

    protected void initList() {
        swipRefresh.setColorSchemeResources(R.color.colorPrimary);
        mDataAdapter = new CommonMedicineDataAdapter(this);
        lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 4));
        lurv.setLayoutManager(new LinearLayoutManager(this));
        lurv.setAdapter(mDataAdapter);
    }

    @Override
    public void initData() {
        // The first load goes through onRefresh so the spinner also shows during the initial
        // fetch.
        onRefresh();
    }

    @Override
    public void initListener() {
        swipRefresh.setOnRefreshListener(this);
        sll.setonErrorRefreshListener(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // The base handling runs first; the cast below requires every code-1044498 event to carry
        // a MedChangeEvent.
        super.receiveEvent(event);
        // tag 2: a medicine was collected
        if (event.getCode() == 1044498 && ((MedChangeEvent) event.getData()).getmTag() == 2) {
            onRefresh();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ibtn_right:
            case R.id.ll_add:
                // Both entries open the search in collect mode; a collected medicine comes back as
                // the tag-2 event handled in receiveEvent.
                MedicineSearchActivity.launch(this, MedicineSearchActivity.MED_COLLECT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is set on by hand because onRefresh is also called directly, not only by the
        // swipe gesture; refreshComplete turns it off.
        swipRefresh.setRefreshing(true);
        mPresenter.getCommMedList();
    }

    @Override
    public void onErrorRefresh() {
        onRefresh();
    }

    @Override
    public void getCommMedListSuccess(List<MedItemList> list) {
        // Replaces the whole list at once; this screen does no paging.
        mDataAdapter.setDataList(list);
    }

    @Override
    public void refreshComplete() {
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void showEmptyPage() {
        // The state layout is set to success so its own loading or error view is hidden, then the
        // list is swapped for the empty layout.
        sll.showSuccess();
        swipRefresh.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSucessPage() {
        sll.showSuccess();
        // Reverses showEmptyPage: the list comes back and the empty layout hides.
        llEmpty.setVisibility(View.GONE);
        swipRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorPage() {
        // The list and empty layout are left as they are; the state layout shows its error view,
        // and its retry calls onErrorRefresh.
        sll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        sll.showNoNetwork();
    }
}
