/*
 * Binds the license application screen: the constructor fills the title and four doctor detail
 * text fields, then routes clicks on the back and confirm buttons to onViewClicked. Every lookup
 * is required, so a layout missing any of these ids fails at construction. unbind nulls the five
 * fields, removes both listeners and throws on a second call.
 */
package com.galnelor.doc.ui.license;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LicenseApplyActivity_ViewBinding implements Unbinder {
  private LicenseApplyActivity target;

  private View view2131230827;

  private View view2131230825;

  public LicenseApplyActivity_ViewBinding(LicenseApplyActivity target) {
    // Searches the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public LicenseApplyActivity_ViewBinding(final LicenseApplyActivity target, View source) {
    this.target = target;

    View view;
    // Five display-only TextViews, looked up in this order; if one fails, the fields before it
    // stay set and the rest remain unset.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorSex = Utils.findRequiredViewAsType(source, R.id.tv_doctor_sex, "field 'mTvDoctorSex'", TextView.class);
    target.mTvDoctorPhone = Utils.findRequiredViewAsType(source, R.id.tv_doctor_phone, "field 'mTvDoctorPhone'", TextView.class);
    target.mTvDoctorId = Utils.findRequiredViewAsType(source, R.id.tv_doctor_id, "field 'mTvDoctorId'", TextView.class);
    // The back button gets a listener but no field; its stored View lets unbind remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // btn_confirm shares onViewClicked with the back button, and the debouncing listener stops a
    // fast double tap from confirming twice.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    LicenseApplyActivity target = this.target;
    // A second unbind throws IllegalStateException; clearing the target first makes that check
    // reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a new binding above needs a matching line.
    target.mTvTitle = null;
    target.mTvDoctorName = null;
    target.mTvDoctorSex = null;
    target.mTvDoctorPhone = null;
    target.mTvDoctorId = null;

    // Removing the listeners breaks the views' link to the activity held by the anonymous
    // listeners.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
