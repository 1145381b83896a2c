/*
 * Connects a WorkFragment to its layout: the constructor fills eight view fields from source and
 * attaches debounced listeners to three shortcut containers. Each listener forwards to
 * WorkFragment.onClick, which tells the containers apart by id. unbind reverses both steps and may
 * run only once, after which the fragment's views are null; WorkFragment.refreshComplete checks
 * for exactly that.
 */
package com.galnelor.doc.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * Kept only so unbind can remove the listener again; there is one field each for the audit
   * follow-up, offline prescription and service setting containers.
   */
  private View view2131296505;

  private View view2131296521;

  private View view2131296529;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class, so a
    // mismatch between layout and fragment fails as soon as the binding is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.sllWrap = Utils.findRequiredViewAsType(source, R.id.sll_wrap, "field 'sllWrap'", StateLinearLayout.class);
    target.sllWrapRv = Utils.findRequiredViewAsType(source, R.id.sll_wrap_rv, "field 'sllWrapRv'", StateLinearLayout.class);
    target.tvAuditFollow = Utils.findRequiredViewAsType(source, R.id.tv_audit_follow, "field 'tvAuditFollow'", TextView.class);
    target.tvOfflineTp = Utils.findRequiredViewAsType(source, R.id.tv_offline_tp, "field 'tvOfflineTp'", TextView.class);
    target.tvServiceSetting = Utils.findRequiredViewAsType(source, R.id.tv_service_setting, "field 'tvServiceSetting'", TextView.class);
    // The clicks are attached to the ll_ containers rather than to the tv_ labels bound above,
    // which is why WorkFragment.onClick switches on the ll_ ids.
    view = Utils.findRequiredView(source, R.id.ll_audit_follow, "method 'onClick'");
    view2131296505 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after one has fired, so
    // a quick double tap does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These instrumentation calls wrap the forwarded click, and WorkFragment.onClick opens its
        // own enter/exit pair inside them.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offline_tp, "method 'onClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_setting, "method 'onClick'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lurv = null;
    target.swipRefresh = null;
    target.sllWrap = null;
    target.sllWrapRv = null;
    target.tvAuditFollow = null;
    target.tvOfflineTp = null;
    target.tvServiceSetting = null;

    // Clearing the listeners drops their references to the target, since each anonymous listener
    // holds the fragment captured by the constructor.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
