/*
 * Binds ScheduleRemindListActivity's title, right-hand header text, two recycler views with their
 * heading texts, swipe-refresh and state layout. Clicks on the right-hand text and the left button
 * go to onViewClicked. The constructor finds and wires all views in one pass. unbind reverses this
 * exactly once and throws if called again.
 */
package com.galnelor.doc.ui.followup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ScheduleRemindListActivity_ViewBinding implements Unbinder {
  private ScheduleRemindListActivity target;

  /**
   * Kept only so unbind can remove the listeners from the right-hand text and the left button.
   */
  private View view2131296901;

  private View view2131296411;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or the
   * required lookups throw.
   */
  public ScheduleRemindListActivity_ViewBinding(ScheduleRemindListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleRemindListActivity_ViewBinding(final ScheduleRemindListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right serves both as the mTvRight field and as a click source. It is looked up once, cast
    // to TextView with a descriptive error on mismatch, and the same object gets the listener.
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
    // rv_remind and rv_unremind are separate ids, and each must be a RecyclerView. mTvUnRemind and
    // mTvRemind below are checked only as TextViews.
    target.mRvRemind = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'mRvRemind'", RecyclerView.class);
    target.mRvUnRemind = Utils.findRequiredViewAsType(source, R.id.rv_unremind, "field 'mRvUnRemind'", RecyclerView.class);
    target.mSwip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mSwip'", SwipeRefreshLayout.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mTvUnRemind = Utils.findRequiredViewAsType(source, R.id.tv_unremind, "field 'mTvUnRemind'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    // The left button is bound only for its click, so view2131296411 is its sole reference.
    // onViewClicked must tell it apart from tv_right by the passed view.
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
    ScheduleRemindListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail fast with IllegalStateException.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvRemind = null;
    target.mRvUnRemind = null;
    target.mSwip = null;
    target.mSll = null;
    target.mTvUnRemind = null;
    target.mTvRemind = null;

    // Detaching the listeners drops the activity reference each anonymous listener captured, and
    // nulling the fields releases the views.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
