/*
 * Binds MedicineSearchActivity's text field and history FlowLayout, and sends clicks on the back,
 * search and delete buttons to the activity's onClick, which tells them apart by view id. Unbind
 * nulls the fields and detaches the listeners, and may be called only once.
 */
package com.galnelor.doc.ui.medicine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.FlowLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MedicineSearchActivity_ViewBinding implements Unbinder {
  private MedicineSearchActivity target;

  private View ibtnLeftView;

  private View tvBtnSearchView;

  private View ibtnDeleteView;

  public MedicineSearchActivity_ViewBinding(MedicineSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineSearchActivity_ViewBinding(final MedicineSearchActivity target, View source) {
    this.target = target;

    View view;
    // These two are fields only; the activity fills viewFlow with chips and reads etContent when
    // searching.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.viewFlow = Utils.findRequiredViewAsType(source, R.id.view_flow, "field 'viewFlow'", FlowLayout.class);
    // The three buttons get listeners but no fields, so their Views are kept here only to clear
    // them in unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach onClick, and each
    // tap that passes is wrapped in NBS enter/exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "method 'onClick'");
    tvBtnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_delete, "method 'onClick'");
    ibtnDeleteView = view;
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
    MedicineSearchActivity target = this.target;
    // A second unbind throws here because target was cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.viewFlow = null;

    // Removing the listeners releases the activity they capture.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvBtnSearchView.setOnClickListener(null);
    tvBtnSearchView = null;
    ibtnDeleteView.setOnClickListener(null);
    ibtnDeleteView = null;
  }
}
