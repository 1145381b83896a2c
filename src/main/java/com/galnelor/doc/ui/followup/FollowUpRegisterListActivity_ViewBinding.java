/*
 * Binds FollowUpRegisterListActivity's title, list, swipe-refresh, state layout and patient-name
 * field to views found under a root view. It also routes clicks on the left button and the search
 * icon to the activity's onClicked. The constructor does every lookup and listener hookup in one
 * pass. unbind reverses it once, clearing the activity's view fields and detaching both stored
 * click views.
 */
package com.galnelor.doc.ui.followup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class FollowUpRegisterListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private FollowUpRegisterListActivity target;

  /**
   * Kept only so unbind can detach the left button's listener; view2131296464 plays the same role
   * for the search icon.
   */
  private View view2131296411;

  private View view2131296464;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup below throws.
   */
  public FollowUpRegisterListActivity_ViewBinding(FollowUpRegisterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpRegisterListActivity_ViewBinding(final FollowUpRegisterListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so a layout missing one of these views fails at bind
    // time instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'mLurv'", LuRecyclerView.class);
    target.mSwip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mSwip'", SwipeRefreshLayout.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mEtPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mEtPatientName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClicked'");
    view2131296411 = view;
    // Both clicks funnel into the single onClicked method, which must tell them apart by the
    // passed view. The handler runs between the instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClicked'");
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a repeat call throw instead of dereferencing
    // listener fields that are already null.
    FollowUpRegisterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLurv = null;
    target.mSwip = null;
    target.mSll = null;
    target.mEtPatientName = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity, so
    // the views no longer keep it reachable.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
  }
}
