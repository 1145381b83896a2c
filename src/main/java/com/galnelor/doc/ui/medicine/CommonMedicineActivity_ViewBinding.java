/*
 * Binds CommonMedicineActivity's views from a layout root and sends clicks on three views to the
 * activity's single onClick method; unbind undoes both. The constructor looks up each view by
 * resource id and assigns the typed ones to the activity's fields. It keeps the clickable views in
 * this object's own fields so unbind can detach their listeners later. A binding is built after
 * the content view is set and unbound at most once.
 */
package com.galnelor.doc.ui.medicine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CommonMedicineActivity_ViewBinding implements Unbinder {
  private CommonMedicineActivity target;

  private View ibtnRightView;

  private View ibtnLeftView;

  private View llAddView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups throw.
   */
  public CommonMedicineActivity_ViewBinding(CommonMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonMedicineActivity_ViewBinding(final CommonMedicineActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ibtn_right is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept in ibtnRightView for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClick'");
    target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    ibtnRightView = view;
    // The debouncing listener drops rapid repeat clicks; each click that gets through is wrapped
    // in NBS enter/exit calls around the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // ibtn_left and ll_add have no fields on the activity; only their listeners are bound, and
    // each View is kept solely to clear it in unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    llAddView = view;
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
    CommonMedicineActivity target = this.target;
    // Because target is cleared before anything else, a second unbind fails here with
    // IllegalStateException instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibtnRight = null;
    target.lurv = null;
    target.swipRefresh = null;
    target.sll = null;
    target.llEmpty = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
