/*
 * Binds WebViewActivity's wrapper layout and title text to their layout ids with Butterknife and
 * routes the left button's clicks to target.onClick; unbind reverses this once.
 */
package com.galnelor.doc.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View ibtnLeftView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.llWrap = Utils.findRequiredViewAsType(source, R.id.ll_wrap, "field 'llWrap'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The left button has no field on the activity. It is kept only in ibtnLeftView so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Guards against a second unbind: target is set to null below, so a repeat call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWrap = null;
    target.tvTitle = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}
