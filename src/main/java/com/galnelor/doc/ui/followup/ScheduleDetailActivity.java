package com.galnelor.doc.ui.followup;

import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.StateLinearLayout;

/**
 * 提醒详情.
 */
public class ScheduleDetailActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvRight;
    TextView mTvRemindTitle;
    TextView mTvDate;
    TextView mTvPatInfo;
    TextView mTvRemindContent;
    TextView mTvRemindAheadTime;
    StateLinearLayout mSll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }

    @Override
    public void initView() {
        mTvTitle.setText("提醒详情");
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
