/*
 * Binds the failed-application screen: it sets the title field and sends clicks on the back button
 * and the close button to the activity's onViewClicked. unbind clears the title field, detaches
 * both listeners and may run only once.
 */
package com.galnelor.doc.ui.license;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ApplyFailActivity_ViewBinding implements Unbinder {
  private ApplyFailActivity target;

  private View view2131230827;

  private View view2131230842;

  public ApplyFailActivity_ViewBinding(ApplyFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both clickable views are looked up as plain Views because the activity keeps no field for
   * them; a missing id throws IllegalStateException naming the handler.
   */
  public ApplyFailActivity_ViewBinding(final ApplyFailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both listeners share this handler, so onViewClicked must branch on v's id to tell back
        // from close.
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131230842 = view;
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
    ApplyFailActivity target = this.target;
    // A second call throws; the target is cleared first so the check catches repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
  }
}
