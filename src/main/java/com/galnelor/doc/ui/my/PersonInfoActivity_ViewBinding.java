/*
 * Looks up the person-info views in a root view, stores them in PersonInfoActivity's fields and
 * sends taps on twelve views to the activity's single onClick method. The constructor does all
 * lookups and wiring in one pass. Each view that gets a listener is also kept in one of this
 * binder's own fields, so that unbind can later detach exactly those listeners. unbind clears the
 * activity's fields and the listeners once; a second call throws.
 */
package com.galnelor.doc.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private PersonInfoActivity target;

  /**
   * This field and the other view fields below each hold one clicked view until unbind, so its
   * listener can be removed without another lookup.
   */
  private View view2131296430;

  private View view2131296411;

  private View view2131296606;

  private View view2131296627;

  private View view2131296632;

  private View view2131296617;

  private View view2131296623;

  private View view2131296626;

  private View view2131296625;

  private View view2131296621;

  private View view2131296311;

  private View view2131296624;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * on the window or the required lookups below throw.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent under source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The avatar image is both a field and a click target, so it is found once, then cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131296430 = view;
    // Butter Knife's debouncing listener drops extra clicks that arrive before the current one is
    // handled; the instrumentation enter/exit calls bracket the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every listener in this class calls the same onClick, so the activity must tell the taps
        // apart by the view's id.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // The field named tvDocTitle is filled from the job-title view.
    target.tvDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvDocTitle'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    // The back button has no field; it is looked up only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This and the following row views are click-only: each is found, kept for unbind and wired to
    // onClick in the same way.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onClick'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'onClick'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital, "method 'onClick'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_title, "method 'onClick'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onClick'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The save button goes to the same onClick as the rows, so saving is told apart by its id
    // there too.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_no, "method 'onClick'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // Guards against a second unbind: target is read and nulled before any clearing, so the second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind.
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvSex = null;
    target.sll = null;
    target.tvInfo = null;
    target.tvGood = null;
    target.tvDepartment = null;
    target.tvHospital = null;
    target.tvDocTitle = null;
    target.tvIdNo = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reach the activity.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
  }
}
