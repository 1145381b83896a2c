/*
 * Connects a VisitPatListFragment to its layout through Butter Knife's Unbinder contract. The
 * constructor looks up five views into the fragment's fields. It also attaches debounced click
 * listeners to the filter text and the search icon, and both forward to the fragment's single
 * onClick, which tells them apart by view id. unbind may be called only once; afterwards every
 * bound field is null.
 */
package com.galnelor.doc.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class VisitPatListFragment_ViewBinding implements Unbinder {
  private VisitPatListFragment target;

  /**
   * Kept only so unbind can detach the listener again; this one holds the filter view and the next
   * field holds the search icon.
   */
  private View view2131298982;

  private View view2131297076;

  public VisitPatListFragment_ViewBinding(final VisitPatListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, so a layout change surfaces here at bind time rather than later.
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llWrapSearch = Utils.findRequiredViewAsType(source, R.id.ll_wrap_search, "field 'llWrapSearch'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    view2131298982 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after one has fired, and
    // the instrumentation enter/exit pair brackets the forwarded call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131297076 = view;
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
    VisitPatListFragment target = this.target;
    // A second unbind fails loudly instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lurv = null;
    target.swipRefresh = null;
    target.sll = null;
    target.etSearch = null;
    target.llWrapSearch = null;

    view2131298982.setOnClickListener(null);
    view2131298982 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
  }
}
