package com.galnelor.doc.ui.followup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.EditTextCountView;
import com.galnelor.doc.widget.StateLinearLayout;

/**
 * 编辑提醒: creates, saves or deletes one reminder.
 */
public class ScheduleEditActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvRight;
    EditText mEtReminderTitle;
    TextView mTvScheduleDate;
    TextView mTvPatInfo;
    TextView mTvShortWord;
    EditTextCountView mEtRemindInfo;
    Switch mSwRemindMe;
    Switch mSwRemindPat;
    TextView mTvAheadTime;
    Button mBtnSave;
    Button mBtnDelete;
    Button mBtnAdd;
    StateLinearLayout mSll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_edit;
    }

    @Override
    public void initView() {
        mTvTitle.setText("编辑提醒");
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
