/*
 * Binds ModifyPhoneActivity's six view fields, looking each up by id under a root view and casting
 * it. The verification and new-phone inputs are cast to ClearEditText. The send-code button, the
 * confirm button and the back button get debouncing listeners, and each passes the clicked view to
 * the activity's onViewClicked, which has to dispatch on the view id. unbind nulls the fields and
 * detaches the listeners, and it throws if called twice.
 */
package com.galnelor.doc.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {

  private ModifyPhoneActivity target;

  private View sendCodeClickView;
  private View confirmClickView;
  private View ibtnLeftClickView;

  /**
   * The decor view is the root, so the activity's layout must already be inflated into the window.
   */
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    // The cast is checked: if the layout puts a view of another class at et_verify, construction
    // throws with this field named in the message.
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", ClearEditText.class);
    // Fetched untyped so that the same view can be cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_send_message_verify_code, "field 'mBtnSendMessageVerifyCode' and method 'onViewClicked'");
    target.mBtnSendMessageVerifyCode = Utils.castView(view, R.id.btn_send_message_verify_code, "field 'mBtnSendMessageVerifyCode'", Button.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'mEtNewPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The back button only receives clicks and gets no activity field; the saved view exists so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    ibtnLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the null check instead of nulling the fields
    // again.
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhoneNumber = null;
    target.mEtVerify = null;
    target.mBtnSendMessageVerifyCode = null;
    target.mEtNewPhone = null;
    target.mBtnConfirm = null;

    // Each listener captures the activity, so detaching it keeps the views from referencing the
    // activity after unbind.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    ibtnLeftClickView.setOnClickListener(null);
    ibtnLeftClickView = null;
  }
}
