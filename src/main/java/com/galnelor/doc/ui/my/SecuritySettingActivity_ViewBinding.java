/*
 * Connects SecuritySettingActivity's view fields and click handling to its window content. The
 * constructor looks up four views into the activity's fields and puts a debouncing click listener
 * on five views. Each listener forwards the click to onViewClicked between trace enter and exit
 * calls. The binding keeps its own reference to each clicked view so that unbind can detach the
 * listeners. unbind clears the target and the activity's fields, and a second call throws.
 */
package com.galnelor.doc.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private SecuritySettingActivity target;

  /**
   * Held only so unbind can remove this view's listener. The other view fields below serve the
   * same purpose.
   */
  private View viewModifyPhone;

  private View viewBack;

  private View viewModifyPwd;

  private View viewSetRecipePwd;

  private View viewClosePwdExempt;

  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLvPwdExemptInfo = Utils.findRequiredViewAsType(source, R.id.lv_pwd_exempt_info, "field 'mLvPwdExemptInfo'", LinearLayout.class);
    target.mTvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mTvExpireTime'", TextView.class);
    // tv_modify_phone is both a bound field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_modify_phone, "field 'mTvModifyPhone' and method 'onViewClicked'");
    target.mTvModifyPhone = Utils.castView(view, R.id.tv_modify_phone, "field 'mTvModifyPhone'", TextView.class);
    viewModifyPhone = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The enter and exit calls bracket the forwarded click, so the trace covers the work done
        // in onViewClicked.
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // ibtn_left has no field. Only its click is bound, and onViewClicked handles that click by
    // finishing the activity.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'onViewClicked'");
    viewModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_recipe_pwd, "method 'onViewClicked'");
    viewSetRecipePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_pwd_exempt, "method 'onViewClicked'");
    viewClosePwdExempt = view;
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
    SecuritySettingActivity target = this.target;
    // The guard makes unbind one-shot: a second call finds target null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields throws NullPointerException until they are
    // bound again.
    target.mTvTitle = null;
    target.mLvPwdExemptInfo = null;
    target.mTvExpireTime = null;
    target.mTvModifyPhone = null;

    // Removing each listener releases the anonymous listener objects, which hold the activity
    // through target.
    viewModifyPhone.setOnClickListener(null);
    viewModifyPhone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewModifyPwd.setOnClickListener(null);
    viewModifyPwd = null;
    viewSetRecipePwd.setOnClickListener(null);
    viewSetRecipePwd = null;
    viewClosePwdExempt.setOnClickListener(null);
    viewClosePwdExempt = null;
  }
}
