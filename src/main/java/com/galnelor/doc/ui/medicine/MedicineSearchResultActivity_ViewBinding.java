/*
 * Connects MedicineSearchResultActivity's four view fields and its two click handlers to views
 * found by id under a root view, and unbind undoes this. The one-argument constructor uses the
 * window's decor view as that root. Each click goes through a debouncing listener that calls
 * target.onClick between tracing enter and exit calls. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.galnelor.doc.ui.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MedicineSearchResultActivity_ViewBinding implements Unbinder {
  private MedicineSearchResultActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131296411;

  /**
   * Keeps the search button so unbind can remove its listener.
   */
  private View view2131296766;

  @UiThread
  public MedicineSearchResultActivity_ViewBinding(MedicineSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineSearchResultActivity_ViewBinding(final MedicineSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id or the view has a different
    // type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    // This button is not stored on the activity; it only gets a click listener.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "method 'onClick'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
		  target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineSearchResultActivity target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.etContent = null;
    target.lurv = null;
    target.swipRefresh = null;
    target.sll = null;

    // Removes the listeners so the buttons no longer refer to the activity through the anonymous
    // classes.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
  }
}
