/*
 * Binds CommonMedicineSelectActivity's views from a layout root and assigns five typed fields.
 * Clicks on et_content and ibtn_left go to the activity's onClick. Unbind nulls the fields and
 * detaches the listeners, and may be called only once.
 */
package com.galnelor.doc.ui.medicine;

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

public class CommonMedicineSelectActivity_ViewBinding implements Unbinder {
  private CommonMedicineSelectActivity target;

  private View etContentView;

  private View ibtnLeftView;

  public CommonMedicineSelectActivity_ViewBinding(CommonMedicineSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonMedicineSelectActivity_ViewBinding(final CommonMedicineSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // et_content is itself a click target, so one lookup feeds both the etContent field and the
    // listener, and the view is kept in etContentView for unbind.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onClick'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tv_btn_search is bound as a field only and gets no click listener in this binding.
    target.tvBtnSearch = Utils.findRequiredViewAsType(source, R.id.tv_btn_search, "field 'tvBtnSearch'", TextView.class);
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    // ibtn_left is looked up for its listener alone; the activity has no field for it.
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
  }

  @Override
  public void unbind() {
    CommonMedicineSelectActivity target = this.target;
    // A second unbind throws here, since target is cleared before the fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvBtnSearch = null;
    target.lurv = null;
    target.swipRefresh = null;
    target.sll = null;

    // Detaching the listeners drops their references to the captured activity.
    etContentView.setOnClickListener(null);
    etContentView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}
