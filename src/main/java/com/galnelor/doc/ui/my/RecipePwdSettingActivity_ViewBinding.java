/*
 * Binds the title, the code view and the confirm button into RecipePwdSettingActivity and sends
 * confirm and back taps to its onViewClicked. The constructor finds each view under the source
 * root and throws if a required one is missing; unbind clears the three fields and both listeners,
 * and throws if called twice.
 */
package com.galnelor.doc.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.VerificationCodeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RecipePwdSettingActivity_ViewBinding implements Unbinder {
  private RecipePwdSettingActivity target;

  private View view2131296302;

  private View view2131296411;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public RecipePwdSettingActivity_ViewBinding(RecipePwdSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecipePwdSettingActivity_ViewBinding(final RecipePwdSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mVerificationView = Utils.findRequiredViewAsType(source, R.id.verification_view, "field 'mVerificationView'", VerificationCodeView.class);
    // Confirm is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Back button is click-only and shares onViewClicked, which tells it apart by id.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    view2131296411 = view;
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
    RecipePwdSettingActivity target = this.target;
    // target is nulled before clearing, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mVerificationView = null;
    target.mBtnConfirm = null;

    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
