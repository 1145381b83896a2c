/*
 * Finds the password screen's five view fields by id under a root view and stores them on
 * ModifyPasswordActivity. It attaches debouncing listeners to the send-code, back and submit
 * views, and each one forwards the clicked view to the activity's onClick, which switches on the
 * view id. unbind clears the fields and listeners, and a second call throws.
 */
package com.galnelor.doc.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {

  private ModifyPasswordActivity target;

  private View sendVerifyClickView;
  private View ibtnLeftClickView;
  private View modifyPasswordClickView;

  /**
   * The decor view is the root, so the activity's content view must be set before this runs or the
   * required lookups throw.
   */
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    // btnSendVerify is both a field and a click source, so it is fetched untyped, cast for the
    // field, and given the listener on the same view; setTimer later changes its text and enabled
    // state through that field.
    view = Utils.findRequiredView(source, R.id.btn_send_verify, "field 'btnSendVerify' and method 'onClick'");
    target.btnSendVerify = Utils.castView(view, R.id.btn_send_verify, "field 'btnSendVerify'", Button.class);
    sendVerifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick makes its own enter and exit calls as well, so each click is
        // reported from both places.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This id and btn_modify_password only receive clicks, so neither gets an activity field.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_password, "method 'onClick'");
    modifyPasswordClickView = view;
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
    ModifyPasswordActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.etVerify = null;
    target.etNewPwd = null;
    // After this, any countdown tick that still runs finds btnSendVerify null and returns without
    // touching the view.
    target.btnSendVerify = null;

    // Removing the listeners releases the references to the activity that they capture.
    sendVerifyClickView.setOnClickListener(null);
    sendVerifyClickView = null;
    ibtnLeftClickView.setOnClickListener(null);
    ibtnLeftClickView = null;
    modifyPasswordClickView.setOnClickListener(null);
    modifyPasswordClickView = null;
  }
}
