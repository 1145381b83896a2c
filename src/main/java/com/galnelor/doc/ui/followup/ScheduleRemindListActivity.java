/*
 * Lists the doctor's reminders in two sections, those to be reminded and those not, from a single
 * SchedulePresenter.getScheduleList call. getScheduleListSuccess splits the result by isRemind,
 * fills one ScheduleAdapter per section and writes the counts into the headers. A tap in either
 * list opens ScheduleDetailActivity, and the right title button opens a blank reminder for
 * editing. A schedule-changed event reloads the whole list.
 */
package com.galnelor.doc.ui.followup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.ScheduleAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.Schedule;
import com.galnelor.doc.interfaces.contract.ScheduleContract;
import com.galnelor.doc.presenter.SchedulePresenter;
import com.galnelor.doc.widget.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程提醒: the doctor's schedules, to remind and not reminding.
 */
public class ScheduleRemindListActivity extends BaseMvpActivity<SchedulePresenter> implements ScheduleContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    TextView mTvTitle;
    TextView mTvRight;
    RecyclerView mRvRemind;
    RecyclerView mRvUnRemind;
    SwipeRefreshLayout mSwip;
    StateLinearLayout mSll;
    TextView mTvUnRemind;
    TextView mTvRemind;

    /**
     * Both adapters are created with the activity so setUp can attach them in initView. Each keeps
     * its own list, and the position from a click indexes into that adapter.
     */
    private final ScheduleAdapter mRemindAdapter = new ScheduleAdapter();
    private final ScheduleAdapter mUnRemindAdapter = new ScheduleAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_remind_list;
    }

    @Override
    public SchedulePresenter initPresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("日程提醒");
        mTvRight.setText("新建");
        mTvRight.setVisibility(View.VISIBLE);
        mSwip.setColorSchemeResources(R.color.colorPrimary);
        setUp(mRvRemind, mRemindAdapter);
        setUp(mRvUnRemind, mUnRemindAdapter);
    }

    private void setUp(RecyclerView rv, final ScheduleAdapter adapter) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so both lists move with their scrolling parent instead of
        // scrolling on their own.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position, viewType) ->
                ScheduleDetailActivity.launch(this, adapter.getItem(position).getScheduleFlow()));
    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void initListener() {
        mSwip.setOnRefreshListener(this);
        mSll.setonErrorRefreshListener(this::onRefresh);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        if (event.getCode() == ScheduleContract.EVENT_SCHEDULE_CHANGED) {
            // Reloads without turning on the swipe spinner, unlike onRefresh.
            mPresenter.getScheduleList();
        }
    }

    @Override
    public void onRefresh() {
        mSwip.setRefreshing(true);
        mPresenter.getScheduleList();
    }

    @Override
    public void getScheduleListSuccess(List<Schedule> list) {
        List<Schedule> remind = new ArrayList<>();
        List<Schedule> unRemind = new ArrayList<>();
        for (Schedule schedule : list) {
            ("Y".equals(schedule.getIsRemind()) ? remind : unRemind).add(schedule);
        }
        mRemindAdapter.setDataList(remind);
        mUnRemindAdapter.setDataList(unRemind);
        mTvRemind.setText("待提醒(" + remind.size() + ")");
        mTvUnRemind.setText("不提醒(" + unRemind.size() + ")");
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_right:
                // A blank Schedule with nothing set here, which the edit screen reads as a
                // reminder still to be added.
                ScheduleEditActivity.launch(this, new Schedule());
                break;
            default:
                break;
        }
    }
}
