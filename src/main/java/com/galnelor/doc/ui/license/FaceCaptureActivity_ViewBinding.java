/*
 * Binds the face capture screen: the constructor fills the surface, title and oval image fields,
 * then routes clicks on the back and capture buttons to onViewClicked. Each click goes through a
 * debouncing listener wrapped in instrumentation calls. unbind reverses all of this and throws if
 * it is called twice.
 */
package com.galnelor.doc.ui.license;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class FaceCaptureActivity_ViewBinding implements Unbinder {
  private FaceCaptureActivity target;

  private View view2131230827;

  private View view2131230852;

  public FaceCaptureActivity_ViewBinding(FaceCaptureActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FaceCaptureActivity_ViewBinding(final FaceCaptureActivity target, View source) {
    this.target = target;

    View view;
    // The SurfaceView is bound like any other field; the binder does not touch its surface or
    // lifecycle, which stays with the activity.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mIvOval is display-only; a view of another type under iv_oval fails the cast and throws
    // during binding.
    target.mIvOval = Utils.findRequiredViewAsType(source, R.id.iv_oval, "field 'mIvOval'", ImageView.class);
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
    // btn_capture has no activity field and is reachable only through its listener, so the
    // activity tells it apart from ibtn_left in onViewClicked by the view's id.
    view = Utils.findRequiredView(source, R.id.btn_capture, "method 'onViewClicked'");
    view2131230852 = view;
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
    FaceCaptureActivity target = this.target;
    // Guards against a repeated unbind; the target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled, so the activity drops its surface and image views after
    // unbinding.
    target.mSurfaceView = null;
    target.mTvTitle = null;
    target.mIvOval = null;

    // Clearing the listeners releases the activity captured by each anonymous listener.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
