/*
 * Shows one reminder, fetched by the scheduleFlow passed through launch, and lets the doctor open
 * it for editing. The presenter answers getScheduleDetail through getScheduleDetailSuccess, which
 * also stores the Schedule that the edit button hands on. The activity listens on the event bus,
 * so a change elsewhere redraws the page and a matching removal closes it.
 */
package com.galnelor.doc.ui.followup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.Schedule;
import com.galnelor.doc.interfaces.contract.ScheduleContract;
import com.galnelor.doc.presenter.SchedulePresenter;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.StateLinearLayout;

/**
 * 提醒详情.
 */
public class ScheduleDetailActivity extends BaseMvpActivity<SchedulePresenter> implements ScheduleContract.View {

    TextView mTvTitle;
    TextView mTvRight;
    TextView mTvRemindTitle;
    TextView mTvDate;
    TextView mTvPatInfo;
    TextView mTvRemindContent;
    TextView mTvRemindAheadTime;
    StateLinearLayout mSll;

    private String mScheduleFlow;
    private Schedule mSchedule;

    public static void launch(Context context, String scheduleFlow) {
        context.startActivity(new Intent(context, ScheduleDetailActivity.class).putExtra("scheduleFlow", scheduleFlow));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }

    @Override
    public SchedulePresenter initPresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("提醒详情");
        mTvRight.setText("编辑");
        // mScheduleFlow has to be read here before initData sends it to the presenter, and
        // receiveEvent compares incoming events against it.
        mScheduleFlow = getIntent().getStringExtra("scheduleFlow");
    }

    @Override
    public void initData() {
        mPresenter.getScheduleDetail(mScheduleFlow);
    }

    @Override
    public void initListener() {
        // A retry from the error state reloads the same detail.
        mSll.setonErrorRefreshListener(this::initData);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        if (event.getCode() != ScheduleContract.EVENT_SCHEDULE_CHANGED) {
            return;
        }
        Object data = event.getData();
        // A Schedule with the same flow is redrawn in place, and a String equal to the flow closes
        // the page; a change to any other reminder is ignored.
        if (data instanceof Schedule && mScheduleFlow.equals(((Schedule) data).getScheduleFlow())) {
            getScheduleDetailSuccess((Schedule) data);
        } else if (mScheduleFlow.equals(data)) {
            // this reminder was deleted
            finish();
        }
    }

    @Override
    public void getScheduleDetailSuccess(Schedule schedule) {
        mSchedule = schedule;
        // The edit button is made visible once mSchedule holds the loaded reminder, which the
        // tv_right click passes on to the edit screen.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRemindTitle.setText(schedule.getTitle());
        mTvDate.setText(schedule.getScheduleDate());
        mTvPatInfo.setText(StringUtils.strSafe(schedule.getPatientName()));
        mTvRemindContent.setText(StringUtils.strSafe(schedule.getContent()));
        // The lead time is shown when either the doctor or the patient is reminded. For example,
        // remindMe "N" with remindPat "Y" shows aheadName(), while neither being "Y", null
        // included, shows 不提醒.
        boolean reminds = "Y".equals(schedule.getRemindMe()) || "Y".equals(schedule.getRemindPat());
        mTvRemindAheadTime.setText(reminds ? schedule.aheadName() : "不提醒");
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
                ScheduleEditActivity.launch(this, mSchedule);
                break;
            default:
                break;
        }
    }
}
