/*
 * Connects PhotoViewActivity's view fields to its layout with Butterknife. The constructor looks
 * up the pager, return button and indicator by id and wires the button's click to target.onClick,
 * and unbind clears them again. An instance can be unbound only once.
 */
package com.galnelor.doc.ui.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.MyViewPager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View ibtnReturnView;

  /**
   * Uses the activity window's decor view as the root in which the ids are searched.
   */
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.mMvp = Utils.findRequiredViewAsType(source, R.id.mvp, "field 'mMvp'", MyViewPager.class);
    // The button is found as a plain View first, so the same object can be cast into the field and
    // kept for removing its click listener in unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_return, "field 'ibtnReturn' and method 'onClick'");
    target.ibtnReturn = Utils.castView(view, R.id.ibtn_return, "field 'ibtnReturn'", ImageButton.class);
    ibtnReturnView = view;
    // The debouncing listener collapses rapid repeated clicks, so one press closes the viewer
    // once; the click tracing calls wrap the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvp = null;
    target.ibtnReturn = null;
    target.tvIndicator = null;

    ibtnReturnView.setOnClickListener(null);
    ibtnReturnView = null;
  }
}
