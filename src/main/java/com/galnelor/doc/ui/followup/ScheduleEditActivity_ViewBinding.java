/*
 * Connects ScheduleEditActivity to its reminder editing form: title and header text, reminder
 * title input, schedule date, patient info, short-word text, a counted reminder text box, two
 * reminder switches, lead-time text, save, delete and add buttons, and a state layout. Eight views
 * get click listeners, and every one of them calls the same onViewClicked, so the activity must
 * branch on the clicked view. Five of those views are also stored as fields. The left button and
 * the date and lead-time rows are reachable only through the listener fields here. The constructor
 * binds in one pass and throws on the first missing or mistyped view, and unbind clears fields and
 * listeners once.
 */
package com.galnelor.doc.ui.followup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.EditTextCountView;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ScheduleEditActivity_ViewBinding implements Unbinder {
  private ScheduleEditActivity target;

  /**
   * Eight listener-bearing views, one per click source, are kept so unbind can detach each
   * listener. Apart from target, they are the only references this class holds.
   */
  private View view2131296901;

  private View view2131296917;

  private View view2131296311;

  private View view2131296299;

  private View view2131296303;

  private View view2131296411;

  private View view2131296505;

  private View view2131296486;

  /**
   * Binds against the window's decor view, so the content view must be set before this runs.
   */
  public ScheduleEditActivity_ViewBinding(ScheduleEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleEditActivity_ViewBinding(final ScheduleEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click source is fetched once as a View. It is then cast
    // with the id and field name for the error message, so the field and the listener share one
    // object.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Each plain lookup requires the id to exist with the requested type, otherwise binding stops
    // with IllegalStateException.
    target.mEtReminderTitle = Utils.findRequiredViewAsType(source, R.id.et_reminder_title, "field 'mEtReminderTitle'", EditText.class);
    target.mTvScheduleDate = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'mTvScheduleDate'", TextView.class);
    target.mTvPatInfo = Utils.findRequiredViewAsType(source, R.id.tv_pat_info, "field 'mTvPatInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_short_word, "field 'mTvShortWord' and method 'onViewClicked'");
    target.mTvShortWord = Utils.castView(view, R.id.tv_short_word, "field 'mTvShortWord'", TextView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound as the project's EditTextCountView, not a plain EditText, so a layout that uses a
    // standard EditText at this id fails the type check.
    target.mEtRemindInfo = Utils.findRequiredViewAsType(source, R.id.et_remind_info, "field 'mEtRemindInfo'", EditTextCountView.class);
    // Two independent switches. Nothing here links their states; that is left to the activity.
    target.mSwRemindMe = Utils.findRequiredViewAsType(source, R.id.sw_remind_me, "field 'mSwRemindMe'", Switch.class);
    target.mSwRemindPat = Utils.findRequiredViewAsType(source, R.id.sw_remind_pat, "field 'mSwRemindPat'", Switch.class);
    target.mTvAheadTime = Utils.findRequiredViewAsType(source, R.id.tv_ahead_time, "field 'mTvAheadTime'", TextView.class);
    // Save, delete and add all go through onViewClicked with the pressed Button as argument.
    // Because ButterKnife's debouncing flag is static, a second tap on any debounced view right
    // after another is ignored.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    // The left button, the date row and the lead-time row have no activity fields. Their only
    // references are these listener fields, so the click handler must identify them from the
    // passed view.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Tapping the date row goes to onViewClicked with the row itself, not with mTvScheduleDate,
    // which has no listener of its own. The lead-time row below works the same way with
    // mTvAheadTime.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ahead_time, "method 'onViewClicked'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching listener fields that
    // are already cleared.
    this.target = null;

    // All fourteen view fields are nulled so the activity keeps no views after unbind.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEtReminderTitle = null;
    target.mTvScheduleDate = null;
    target.mTvPatInfo = null;
    target.mTvShortWord = null;
    target.mEtRemindInfo = null;
    target.mSwRemindMe = null;
    target.mSwRemindPat = null;
    target.mTvAheadTime = null;
    target.mBtnSave = null;
    target.mBtnDelete = null;
    target.mBtnAdd = null;
    target.mSll = null;

    // All eight listeners are removed and their fields nulled. Any view left attached would keep
    // the activity reachable through its anonymous listener.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
