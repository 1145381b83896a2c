/*
 * Wires the views of a ServiceSettingActivity layout into the activity's fields, hooks click
 * handling onto 22 of them, and later undoes both on request. The constructor looks up each view
 * by id under a root view and assigns 36 typed fields on the activity. It gives each clickable
 * view a listener that forwards to the activity's single onClick method. The same clickable views
 * are also kept in this object's own view fields, so that unbind can later detach their listeners.
 * Use follows a fixed order: construct once after the layout is in place, then call unbind at most
 * once.
 */
package com.galnelor.doc.ui.my;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Holds the activity it populated plus one reference per clickable view. The Unbinder contract
 * lets the owner release all of it with a single unbind call.
 */
public class ServiceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Its null state marks the bindings as already
   * released, so it also guards against a second unbind.
   */
  private ServiceSettingActivity target;

  /**
   * Each of these 22 fields keeps one clickable view found in the constructor, whether or not the
   * activity also has a field for it, so unbind can reach all of them. Six exist only here,
   * because the activity has no field for those views: rl_question_price, rl_charity_msglimit,
   * rl_charity_duration, rl_charityvisit_msglimit, rl_visit_duration and rl_freevisit_count.
   */
  private View view2131296411;

  private View view2131296901;

  private View view2131296656;

  private View view2131296654;

  private View view2131296657;

  private View view2131296655;

  private View view2131296609;

  private View view2131296638;

  private View view2131296612;

  private View view2131296611;

  private View view2131296615;

  private View view2131296614;

  private View view2131296619;

  private View view2131296618;

  private View view2131296629;

  private View view2131296628;

  private View view2131296631;

  private View view2131296610;

  private View view2131296608;

  private View view2131296613;

  private View view2131296637;

  private View view2131296620;

  /**
   * Searches the whole window by using the decor view as the root. It must therefore run after the
   * activity's content view is set; before that, the required lookups find nothing and throw.
   */
  public ServiceSettingActivity_ViewBinding(ServiceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so a caller can limit the lookup to one subtree. Every
   * lookup here is required: a missing id, or a view of the wrong class, throws at once with the
   * quoted field or method description in the message. A layout change therefore surfaces here
   * rather than as a null later on.
   */
  public ServiceSettingActivity_ViewBinding(final ServiceSettingActivity target, View source) {
    this.target = target;

    // Reused scratch variable. For each clickable view it holds the untyped result of
    // findRequiredView long enough to cast it into the activity field, store it in the matching
    // view field and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    // castView checks the found view against ImageButton. Keeping the untyped reference in view
    // avoids a second lookup when the listener is attached.
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131296411 = view;
    // ButterKnife's DebouncingOnClickListener ignores any click on a debounced view that arrives
    // before the main thread has run the re-enable posted by the previous click. A fast double
    // tap, even across two different rows here, reaches onClick only once. The body goes in
    // doClick, not onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The NBSActionInstrumentation enter and exit calls bracket the forwarded click, passing
        // the clicked view and this listener on entry.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // Uses the final constructor parameter captured by the anonymous class, not this.target.
        // The listener therefore keeps forwarding until unbind removes it, even though unbind
        // nulls the field first. p0 is the clicked view, so the one shared onClick receives
        // whichever of the 22 views fired.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views that need only a field and no listener are looked up and type-checked in one step.
    // They are not kept in a view field, so unbind just nulls them on the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // SwitchCompat is a CompoundButton, whose performClick flips the checked state before it calls
    // the click listener. onClick therefore sees the switch already in its new state.
    view = Utils.findRequiredView(source, R.id.sc_question, "field 'scQuestion' and method 'onClick'");
    target.scQuestion = Utils.castView(view, R.id.sc_question, "field 'scQuestion'", SwitchCompat.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Each price or limit TextView sits right after the switch or row it belongs to in the lookup
    // sequence. The order of lookups does not matter for correctness, because each one is
    // independent.
    target.tvQuestionPrice = Utils.findRequiredViewAsType(source, R.id.tv_question_price, "field 'tvQuestionPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sc_charity, "field 'scCharity' and method 'onClick'");
    target.scCharity = Utils.castView(view, R.id.sc_charity, "field 'scCharity'", SwitchCompat.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvCharityPrice = Utils.findRequiredViewAsType(source, R.id.tv_charity_price, "field 'tvCharityPrice'", TextView.class);
    target.tvCharityPerson = Utils.findRequiredViewAsType(source, R.id.tv_charity_person, "field 'tvCharityPerson'", TextView.class);
    target.tvCharityMsglimit = Utils.findRequiredViewAsType(source, R.id.tv_charity_msglimit, "field 'tvCharityMsglimit'", TextView.class);
    target.tvCharityDuration = Utils.findRequiredViewAsType(source, R.id.tv_charity_duration, "field 'tvCharityDuration'", TextView.class);
    target.tvCharityFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_charity_free_count, "field 'tvCharityFreeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sc_visit, "field 'scVisit' and method 'onClick'");
    target.scVisit = Utils.castView(view, R.id.sc_visit, "field 'scVisit'", SwitchCompat.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvVisitPrice = Utils.findRequiredViewAsType(source, R.id.tv_visit_price, "field 'tvVisitPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sc_charityvisit, "field 'scCharityvisit' and method 'onClick'");
    target.scCharityvisit = Utils.castView(view, R.id.sc_charityvisit, "field 'scCharityvisit'", SwitchCompat.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvCharityvisitPrice = Utils.findRequiredViewAsType(source, R.id.tv_charityvisit_price, "field 'tvCharityvisitPrice'", TextView.class);
    target.tvCharityvisitMsglimit = Utils.findRequiredViewAsType(source, R.id.tv_charityvisit_msglimit, "field 'tvCharityvisitMsglimit'", TextView.class);
    target.tvVisitDuration = Utils.findRequiredViewAsType(source, R.id.tv_visit_duration, "field 'tvVisitDuration'", TextView.class);
    target.tvFreevisitCount = Utils.findRequiredViewAsType(source, R.id.tv_freevisit_count, "field 'tvFreevisitCount'", TextView.class);
    target.tvCharityvisitPerson = Utils.findRequiredViewAsType(source, R.id.tv_charityvisit_person, "field 'tvCharityvisitPerson'", TextView.class);
    // The lookup checks the class here too, so the layout must declare a StateLinearLayout, or a
    // subclass of it, under this id.
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_charity_free_count, "field 'rlCharityFreeCount' and method 'onClick'");
    target.rlCharityFreeCount = Utils.castView(view, R.id.rl_charity_free_count, "field 'rlCharityFreeCount'", RelativeLayout.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ivVisitPrice = Utils.findRequiredViewAsType(source, R.id.iv_visit_price, "field 'ivVisitPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_visit_price, "field 'rlVisitPrice' and method 'onClick'");
    target.rlVisitPrice = Utils.castView(view, R.id.rl_visit_price, "field 'rlVisitPrice'", RelativeLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charity_price, "field 'rlCharityPrice' and method 'onClick'");
    target.rlCharityPrice = Utils.castView(view, R.id.rl_charity_price, "field 'rlCharityPrice'", RelativeLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charity_person, "field 'rlCharityPerson' and method 'onClick'");
    target.rlCharityPerson = Utils.castView(view, R.id.rl_charity_person, "field 'rlCharityPerson'", RelativeLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charityvisit_price, "field 'rlCharityVisitPrice' and method 'onClick'");
    target.rlCharityVisitPrice = Utils.castView(view, R.id.rl_charityvisit_price, "field 'rlCharityVisitPrice'", RelativeLayout.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charityvisit_person, "field 'rlCharityVisitPerson' and method 'onClick'");
    target.rlCharityVisitPerson = Utils.castView(view, R.id.rl_charityvisit_person, "field 'rlCharityVisitPerson'", RelativeLayout.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_free_visit_msg_limit, "field 'rlFreeVisitMsgLimit' and method 'onClick'");
    target.rlFreeVisitMsgLimit = Utils.castView(view, R.id.rl_free_visit_msg_limit, "field 'rlFreeVisitMsgLimit'", RelativeLayout.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvFreeVisitMsgLimit = Utils.findRequiredViewAsType(source, R.id.tv_free_visit_msg_limit, "field 'tvFreeVisitMsgLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_free_question_msg_limit, "field 'rlFreeQuestionMsgLimit' and method 'onClick'");
    target.rlFreeQuestionMsgLimit = Utils.castView(view, R.id.rl_free_question_msg_limit, "field 'rlFreeQuestionMsgLimit'", RelativeLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvFreeQuestionMsgLimit = Utils.findRequiredViewAsType(source, R.id.tv_free_question_msg_limit, "field 'tvFreeQuestionMsgLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_offline_tp_msglimit, "field 'rlOfflineTpMsgLimit' and method 'onClick'");
    target.rlOfflineTpMsgLimit = Utils.castView(view, R.id.rl_offline_tp_msglimit, "field 'rlOfflineTpMsgLimit'", RelativeLayout.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvOfflineTpMsgLimit = Utils.findRequiredViewAsType(source, R.id.tv_offline_tp_msglimit, "field 'tvOfflineTpMsgLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_offline_tp_charity_duration, "field 'rlOfflineTpCharityDuration' and method 'onClick'");
    target.rlOfflineTpCharityDuration = Utils.castView(view, R.id.rl_offline_tp_charity_duration, "field 'rlOfflineTpCharityDuration'", RelativeLayout.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvOfflineTpCharityDuration = Utils.findRequiredViewAsType(source, R.id.tv_offline_tp_charity_duration, "field 'tvOfflineTpCharityDuration'", TextView.class);
    // From here on, the views have a handler but no activity field. The description names only the
    // method, and the reference lives solely in the view field that unbind clears.
    view = Utils.findRequiredView(source, R.id.rl_question_price, "method 'onClick'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charity_msglimit, "method 'onClick'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charity_duration, "method 'onClick'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charityvisit_msglimit, "method 'onClick'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_visit_duration, "method 'onClick'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freevisit_count, "method 'onClick'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Releases everything the constructor set up, in three steps. It marks this binding cleared,
   * nulls the 36 activity fields, then detaches and drops the 22 listener views.
   */
  @Override
  public void unbind() {
    ServiceSettingActivity target = this.target;
    // A repeated call finds target already null and throws with this message instead of touching
    // the views again. For example, bind, unbind, unbind ends with an IllegalStateException on the
    // second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields, so the binding already counts as released by the time
    // the rest of the teardown runs.
    this.target = null;

    // Nulling these fields drops the activity's view references even if the activity object
    // outlives its layout. Activity code that reads any of these fields after unbind gets null.
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvRight = null;
    target.scQuestion = null;
    target.tvQuestionPrice = null;
    target.scCharity = null;
    target.tvCharityPrice = null;
    target.tvCharityPerson = null;
    target.tvCharityMsglimit = null;
    target.tvCharityDuration = null;
    target.tvCharityFreeCount = null;
    target.scVisit = null;
    target.tvVisitPrice = null;
    target.scCharityvisit = null;
    target.tvCharityvisitPrice = null;
    target.tvCharityvisitMsglimit = null;
    target.tvVisitDuration = null;
    target.tvFreevisitCount = null;
    target.tvCharityvisitPerson = null;
    target.sll = null;
    target.rlCharityFreeCount = null;
    target.ivVisitPrice = null;
    target.rlVisitPrice = null;
    target.rlCharityPrice = null;
    target.rlCharityPerson = null;
    target.rlCharityVisitPrice = null;
    target.rlCharityVisitPerson = null;
    target.rlFreeVisitMsgLimit = null;
    target.tvFreeVisitMsgLimit = null;
    target.rlFreeQuestionMsgLimit = null;
    target.tvFreeQuestionMsgLimit = null;
    target.rlOfflineTpMsgLimit = null;
    target.tvOfflineTpMsgLimit = null;
    target.rlOfflineTpCharityDuration = null;
    target.tvOfflineTpCharityDuration = null;

    // Listeners are removed because each one holds the activity through its captured target. Left
    // on views that outlive this call, they would keep forwarding clicks to an activity whose view
    // fields are now null.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    // The last pair finishes the release. After it, this binding holds no views and no activity,
    // and only a new binding instance can wire the layout again.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
