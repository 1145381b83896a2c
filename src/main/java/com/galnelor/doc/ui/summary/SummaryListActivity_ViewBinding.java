/*
 * Connects SummaryListActivity's fields to views from the given root by id and routes clicks on
 * four of those views to target.onClick. Each click passes through a DebouncingOnClickListener and
 * is wrapped in tracing enter and exit hooks. The lookups are Butter Knife's required ones, so a
 * missing id or wrong view type throws while binding. unbind reverses everything: it nulls the
 * target's fields and detaches the listeners, and it may be called only once.
 */
package com.galnelor.doc.ui.summary;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.EditTextCountView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SummaryListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bound; unbind clears it and uses it to reject a second call.
   */
  private SummaryListActivity target;

  /**
   * These four view references are kept only so unbind can detach their listeners; ibtn_left has
   * no field on the target.
   */
  private View viewTvAdd;

  private View viewTvDate;

  private View viewTvBtnAdd;

  private View viewIbtnLeft;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set, or the required lookups fail.
   */
  public SummaryListActivity_ViewBinding(SummaryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SummaryListActivity_ViewBinding(final SummaryListActivity target, View source) {
    this.target = target;

    // The quoted description appears in the exception text if the id is missing or the view is not
    // a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One local variable is reused for each clickable view, which is both assigned to a field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // All clicks go to the same onClick, which has to tell the views apart by the clicked
        // view.
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ivE = Utils.findRequiredViewAsType(source, R.id.iv_e, "field 'ivE'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_add, "field 'tvBtnAdd' and method 'onClick'");
    target.tvBtnAdd = Utils.castView(view, R.id.tv_btn_add, "field 'tvBtnAdd'", TextView.class);
    viewTvBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Layout id et is bound to the field etContent and must be an EditTextCountView.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et, "field 'etContent'", EditTextCountView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    // ibtn_left is looked up only to attach its click listener; no target field is set.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    viewIbtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    SummaryListActivity target = this.target;
    // A second unbind throws instead of failing with a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAdd = null;
    target.ivE = null;
    target.tvDate = null;
    target.tvBtnAdd = null;
    target.etContent = null;
    target.rv = null;
    target.clHead = null;

    // Each listener is an anonymous class that captures target, so it is detached before the
    // reference is dropped, leaving the views no path back to the activity.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvBtnAdd.setOnClickListener(null);
    viewTvBtnAdd = null;
    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;
  }
}
