/*
 * Connects MedicineSelectActivty's six view fields to views found by id under a root view, and
 * attaches click handlers to the back button and the search box. unbind undoes this. Clicks go
 * through debouncing listeners that call target.onClick between tracing enter and exit calls. The
 * one-argument constructor uses the window's decor view as root, and unbind may run only once.
 */
package com.galnelor.doc.ui.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MedicineSelectActivty_ViewBinding implements Unbinder {
  private MedicineSelectActivty target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131296411;

  /**
   * Keeps the search box so unbind can remove its listener.
   */
  private View view2131296363;

  @UiThread
  public MedicineSelectActivty_ViewBinding(MedicineSelectActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineSelectActivty_ViewBinding(final MedicineSelectActivty target, View source) {
    this.target = target;

    View view;
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    // The same view found once serves both as the ibtnLeft field and as the click source. castView
    // checks that it is an ImageButton.
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
		  target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onClick'");
    // The search box gets a click listener here because MedicineSelectActivty uses taps on it to
    // open the search page.
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
		  target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The search text view is bound as a field only. It gets no listener, and the activity hides
    // it.
    target.tvBtnSearch = Utils.findRequiredViewAsType(source, R.id.tv_btn_search, "field 'tvBtnSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineSelectActivty target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTab = null;
    target.vp = null;
    target.ibtnLeft = null;
    target.etContent = null;
    target.tvTitle = null;
    target.tvBtnSearch = null;

    // Removes both listeners so the views no longer hold the activity through the anonymous
    // classes.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
