/*
 * Binds ScheduleDetailActivity's title, right-hand header text, reminder title, date, patient
 * info, reminder content, lead-time text and state layout. Clicks on the right-hand text and the
 * left button go to onViewClicked. The constructor looks up and wires everything in one pass.
 * unbind undoes this once, nulling the view fields and detaching both listeners.
 */
package com.galnelor.doc.ui.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ScheduleDetailActivity_ViewBinding implements Unbinder {
  private ScheduleDetailActivity target;

  /**
   * The two clickable views are held here so unbind can remove their listeners after the target
   * reference is cleared.
   */
  private View view2131296901;

  private View view2131296411;

  /**
   * Takes the window's decor view as the search root, which only works once the activity's content
   * view has been set.
   */
  public ScheduleDetailActivity_ViewBinding(ScheduleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleDetailActivity_ViewBinding(final ScheduleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a field and a click source. It is found once as a plain View, cast for the
    // field (throwing if it is not a TextView), and then given the listener. The same View object
    // is stored for unbind.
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
    // Plain required lookups. A missing id or a view of the wrong type stops binding with
    // IllegalStateException naming the field.
    target.mTvRemindTitle = Utils.findRequiredViewAsType(source, R.id.tv_remind_title, "field 'mTvRemindTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPatInfo = Utils.findRequiredViewAsType(source, R.id.tv_pat_info, "field 'mTvPatInfo'", TextView.class);
    target.mTvRemindContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'mTvRemindContent'", TextView.class);
    target.mTvRemindAheadTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_ahead_time, "field 'mTvRemindAheadTime'", TextView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    // The left button has no field on the activity, only a listener, so view2131296411 is its sole
    // reference. onViewClicked receives it and must distinguish it from tv_right.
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
  }

  @Override
  public void unbind() {
    ScheduleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException rather than a null
    // dereference below.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRemindTitle = null;
    target.mTvDate = null;
    target.mTvPatInfo = null;
    target.mTvRemindContent = null;
    target.mTvRemindAheadTime = null;
    target.mSll = null;

    // Listeners are cleared after the fields. Each one captured the activity, so this ends the
    // views' hold on it.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
