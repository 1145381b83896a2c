package com.galnelor.doc.ui.followup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.StateLinearLayout;

/**
 * 日程提醒: the doctor's schedules, to remind and not reminding.
 */
public class ScheduleRemindListActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvRight;
    RecyclerView mRvRemind;
    RecyclerView mRvUnRemind;
    SwipeRefreshLayout mSwip;
    StateLinearLayout mSll;
    TextView mTvUnRemind;
    TextView mTvRemind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_remind_list;
    }

    @Override
    public void initView() {
        mTvTitle.setText("日程提醒");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
