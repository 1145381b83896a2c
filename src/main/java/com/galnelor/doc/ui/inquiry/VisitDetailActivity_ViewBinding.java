/*
 * Connects the visit detail activity to its layout: the constructor finds each required view under
 * a source view, stores it in the matching activity field, and attaches click listeners that all
 * call the activity's single onClick. The binder keeps the activity and each clickable view until
 * unbind, which clears the activity's fields and removes every listener. Binding must happen after
 * the layout exists, and unbind may be called only once.
 */
package com.galnelor.doc.ui.inquiry;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.AutoScrollRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class VisitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null here as proof that it
   * already ran.
   */
  private VisitDetailActivity target;

  /**
   * Each of the thirteen View fields below holds one view that got a click listener, so unbind can
   * detach exactly those listeners later.
   */
  private View view2131230827;

  private View view2131230835;

  private View view2131230950;

  private View view2131230983;

  private View view2131230984;

  private View view2131230985;

  private View view2131231035;

  private View view2131230948;

  private View view2131231030;

  private View view2131231033;

  private View view2131230972;

  private View view2131231021;

  private View view2131231034;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or every
   * required lookup fails.
   */
  public VisitDetailActivity_ViewBinding(VisitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and each one throws IllegalStateException naming its field if the
   * view is missing or of the wrong type. A failure partway leaves the earlier fields set and no
   * binder returned, so unbind cannot be called for it.
   */
  public VisitDetailActivity_ViewBinding(final VisitDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is kept untyped for the listener field and cast
    // separately for the activity field.
    View view;
    // The description string is only the text of the exception raised when the view is absent; it
    // names both the field and the handler that need this view.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131230827 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The NBSActionInstrumentation enter and exit calls wrap the handler, and exit runs only
        // if onClick returns normally.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // All thirteen listeners call this same method, so the activity must tell the sources
        // apart by the clicked view's id; adding a view here without a matching branch there makes
        // its click do nothing useful.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Field-only bindings: no listener and no View field, so unbind just nulls the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", AutoScrollRecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_plus, "field 'ibtnPlus' and method 'onClick'");
    target.ibtnPlus = Utils.castView(view, R.id.ibtn_plus, "field 'ibtnPlus'", ImageButton.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquiry_history, "field 'tvInquiryHistory' and method 'onClick'");
    target.tvInquiryHistory = Utils.castView(view, R.id.tv_inquiry_history, "field 'tvInquiryHistory'", TextView.class);
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_tp, "field 'tvChatTp' and method 'onClick'");
    target.tvChatTp = Utils.castView(view, R.id.tv_chat_tp, "field 'tvChatTp'", TextView.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquiry_data, "field 'tvInquiryData' and method 'onClick'");
    target.tvInquiryData = Utils.castView(view, R.id.tv_inquiry_data, "field 'tvInquiryData'", TextView.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_recipe, "field 'tvMakeRecipe' and method 'onClick'");
    target.tvMakeRecipe = Utils.castView(view, R.id.tv_make_recipe, "field 'tvMakeRecipe'", TextView.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tvTip and llSendMsg are display-only; llSendMsg is cast to LinearLayoutCompat, so changing
    // that element's type in the layout breaks binding.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llSendMsg = Utils.findRequiredViewAsType(source, R.id.ll_send_msg, "field 'llSendMsg'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onClick'");
    target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The field name and the id differ here (tvAudioText reads tv_audio); a rename on either side
    // must be matched in this line and in unbind.
    target.tvAudioText = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudioText'", TextView.class);
    target.ivBtnAudioKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_btn_audio_keyboard, "field 'ivBtnAudioKeyboard'", ImageView.class);
    target.ivDocAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doc_avatar, "field 'ivDocAvatar'", ImageView.class);
    target.mLlTopOperation = Utils.findRequiredViewAsType(source, R.id.ll_top_operation, "field 'mLlTopOperation'", LinearLayout.class);
    target.mTvHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'mTvHistoryNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish_treatment, "field 'mTvFinishTreatment' and method 'onClick'");
    target.mTvFinishTreatment = Utils.castView(view, R.id.tv_finish_treatment, "field 'mTvFinishTreatment'", TextView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tv_total_num is both shown by the activity and clickable, so it follows the
    // field-plus-listener pattern rather than the simple typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum' and method 'onClick'");
    target.mTvTotalNum = Utils.castView(view, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform_end, "field 'mTvPlatformEnd' and method 'onClick'");
    target.mTvPlatformEnd = Utils.castView(view, R.id.tv_platform_end, "field 'mTvPlatformEnd'", TextView.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_function, "field 'mTvMoreFunction' and method 'onClick'");
    target.mTvMoreFunction = Utils.castView(view, R.id.tv_more_function, "field 'mTvMoreFunction'", TextView.class);
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_summary, "field 'tvSummary' and method 'onClick'");
    target.tvSummary = Utils.castView(view, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound only for its click: no activity field receives it, so unbind detaches its listener but
    // has no field to null.
    view = Utils.findRequiredView(source, R.id.tv_send_img, "method 'onClick'");
    view2131231034 = view;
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
    VisitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other cleanup, so a repeated call fails at the check above even if this
    // run is still clearing fields.
    this.target = null;

    // Every field set by the constructor is nulled, so the activity no longer holds its views
    // after unbinding; a field added above must be added here as well.
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.rv = null;
    target.swip = null;
    target.ibtnPlus = null;
    target.tvInquiryHistory = null;
    target.tvChatTp = null;
    target.tvInquiryData = null;
    target.tvMakeRecipe = null;
    target.tvTip = null;
    target.llSendMsg = null;
    target.tvSendMsg = null;
    target.tvAudioText = null;
    target.ivBtnAudioKeyboard = null;
    target.ivDocAvatar = null;
    target.mLlTopOperation = null;
    target.mTvHistoryNum = null;
    target.mTvFinishTreatment = null;
    target.mTvTotalNum = null;
    target.mTvPlatformEnd = null;
    target.mTvMoreFunction = null;
    target.tvSummary = null;

    // Removing the listeners matters because each anonymous listener captures the activity;
    // without this the views would keep the activity reachable.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
  }
}
