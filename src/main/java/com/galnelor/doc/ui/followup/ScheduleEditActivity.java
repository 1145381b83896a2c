/*
 * Edits one reminder passed in as a Serializable Schedule: a stored one when it carries a
 * scheduleFlow, otherwise a new one. initView copies the Schedule into the form and uses that test
 * to pick the title and buttons. The save paths copy the form back into the same object before
 * calling SchedulePresenter.saveSchedule, and delete asks for confirmation first. The presenter's
 * changeScheduleSuccess closes the screen, and a phrase chosen in ChatTpActivity arrives over the
 * event bus to fill the content box.
 */
package com.galnelor.doc.ui.followup;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.event.ChatTpSelectEvent;
import com.galnelor.doc.entity.response.Schedule;
import com.galnelor.doc.interfaces.contract.ScheduleContract;
import com.galnelor.doc.presenter.SchedulePresenter;
import com.galnelor.doc.ui.my.ChatTpActivity;
import com.galnelor.doc.util.PickerUtils;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.EditTextCountView;
import com.galnelor.doc.widget.StateLinearLayout;

/**
 * 编辑提醒: creates, saves or deletes one reminder.
 */
public class ScheduleEditActivity extends BaseMvpActivity<SchedulePresenter> implements ScheduleContract.View {

    /**
     * Parallel to AHEAD_DAYS: the item picked at index i is shown as AHEAD_NAMES[i] and stored as
     * AHEAD_DAYS[i] days, so index 2 gives 提前3天 and 3.
     */
    private static final String[] AHEAD_NAMES = {"当天提醒", "提前1天", "提前3天", "提前7天"};
    private static final int[] AHEAD_DAYS = {0, 1, 3, 7};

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

    /**
     * The one Schedule read from the intent. The lead-time picker writes into it at once; the
     * other fields are written only on save.
     */
    private Schedule mSchedule;

    /**
     * schedule: a stored one (it has a scheduleFlow) to edit, or a new one, maybe with its patient set.
     */
    public static void launch(Context context, Schedule schedule) {
        context.startActivity(new Intent(context, ScheduleEditActivity.class).putExtra("schedule", schedule));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_edit;
    }

    @Override
    public SchedulePresenter initPresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    public void initView() {
        mSchedule = (Schedule) getIntent().getSerializableExtra("schedule");
        // An empty or null scheduleFlow means new, and then only btn_add shows. Otherwise
        // tv_right, btn_save and btn_delete show and btn_add is hidden.
        boolean isNew = TextUtils.isEmpty(mSchedule.getScheduleFlow());
        mTvTitle.setText(isNew ? "新建提醒" : "编辑提醒");
        mTvRight.setText("保存");
        mTvRight.setVisibility(isNew ? View.GONE : View.VISIBLE);
        mBtnSave.setVisibility(isNew ? View.GONE : View.VISIBLE);
        mBtnDelete.setVisibility(isNew ? View.GONE : View.VISIBLE);
        mBtnAdd.setVisibility(isNew ? View.VISIBLE : View.GONE);
        mEtReminderTitle.setText(mSchedule.getTitle());
        mTvScheduleDate.setText(mSchedule.getScheduleDate());
        mTvPatInfo.setText(StringUtils.isEmptyDefaultValue(mSchedule.getPatientName(), "未选择患者"));
        mEtRemindInfo.setEtText(mSchedule.getContent());
        // a new reminder reminds the doctor unless switched off
        mSwRemindMe.setChecked(!"N".equals(mSchedule.getRemindMe()));
        // Unlike remindMe, the patient switch is on only for an explicit "Y", so null leaves it
        // off.
        mSwRemindPat.setChecked("Y".equals(mSchedule.getRemindPat()));
        mTvAheadTime.setText(mSchedule.aheadName());
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // the phrase picked in ChatTpActivity
        if (event.getCode() == 65297) {
            mEtRemindInfo.setEtText(((ChatTpSelectEvent) event.getData()).getContent());
        }
    }

    @Override
    public void changeScheduleSuccess() {
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_short_word:
                ChatTpActivity.launch(this, 3, "Chat");
                break;
            case R.id.ll_select_date:
                hideKeyboard(mEtReminderTitle);
                // The current date text is handed to the picker as its start value, and the picked
                // date is written straight back to mTvScheduleDate, where save reads it.
                PickerUtils.selectDate(this, StringUtils.getTextView(mTvScheduleDate), mTvScheduleDate::setText);
                break;
            case R.id.ll_ahead_time:
                new AlertDialog.Builder(this).setTitle("提前提醒").setItems(AHEAD_NAMES, (dialog, which) -> {
                    mSchedule.setAheadDays(AHEAD_DAYS[which]);
                    mTvAheadTime.setText(AHEAD_NAMES[which]);
                }).show();
                break;
            case R.id.tv_right:
            // All three save buttons share this path; which of them is visible follows from the
            // isNew test in initView.
            case R.id.btn_save:
            case R.id.btn_add:
                mSchedule.setTitle(StringUtils.getEditText(mEtReminderTitle));
                mSchedule.setScheduleDate(StringUtils.getTextView(mTvScheduleDate));
                mSchedule.setContent(mEtRemindInfo.getText());
                // The switches are stored as "Y"/"N" strings, the same form that initView reads
                // them in.
                mSchedule.setRemindMe(mSwRemindMe.isChecked() ? "Y" : "N");
                mSchedule.setRemindPat(mSwRemindPat.isChecked() ? "Y" : "N");
                mPresenter.saveSchedule(mSchedule);
                break;
            case R.id.btn_delete:
                new AlertDialog.Builder(this).setMessage("确定删除该提醒？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", (dialog, which) -> mPresenter.deleteSchedule(mSchedule.getScheduleFlow()))
                        .show();
                break;
            default:
                break;
        }
    }
}
