/*
 * Connects RecipeTpDetailActivity to its inflated layout. The constructor looks up each required
 * view by resource id under a root view and casts it where a typed field exists, then stores it in
 * the activity's field. Clickable views also get a debouncing listener that hands the clicked view
 * to the activity's single onClick method. Views that only take clicks are not stored on the
 * activity but are kept here, so their listeners can be removed later. unbind reverses the
 * constructor by nulling the activity's fields and detaching every listener, and it may run only
 * once per instance.
 */
package com.galnelor.doc.ui.recipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * An instance lives from construction until unbind, holding the target activity and the nine views
 * that carry listeners.
 */
public class RecipeTpDetailActivity_ViewBinding implements Unbinder {

  /**
   * The activity that receives the views; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private RecipeTpDetailActivity target;

  /**
   * Each ...ClickView field keeps the view a listener was attached to, so unbind can detach it;
   * there is one per clickable id, nine in all.
   */
  private View rightClickView;
  private View modifyClickView;
  private View btnClickView;
  private View addMedClickView;
  private View importClickView;
  private View userSexClickView;
  private View ibtnLeftClickView;
  private View ibtnImportZsClickView;
  private View ibtnImportZdClickView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; the
   * activity's content view must already be set or the first required lookup fails.
   */
  public RecipeTpDetailActivity_ViewBinding(RecipeTpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required id that is absent, or a view of the wrong type, makes the lookup throw at that
   * point, with the quoted description naming the field and method in the message, so a layout
   * change that drops or retypes one of these ids breaks construction.
   */
  public RecipeTpDetailActivity_ViewBinding(final RecipeTpDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // need a field but no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For clickable views that also have a field, lookup and cast are split so that the same
    // untyped view can be stored in the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Saved here because unbind nulls the activity's fields before it detaches listeners, so it
    // cannot reach this view through tvRight by then.
    rightClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; all nine
    // listeners forward to the same target.onClick, which must tell the source apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The instrumentation enter and exit calls bracket the activity's handler, so the click
        // event is reported around the activity's own work.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvRecipeName = Utils.findRequiredViewAsType(source, R.id.tv_recipe_tp_name, "field 'tvRecipeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recipe_tp_modify, "field 'tvRecipeTpModify' and method 'onClick'");
    target.tvRecipeTpModify = Utils.castView(view, R.id.tv_recipe_tp_modify, "field 'tvRecipeTpModify'", TextView.class);
    modifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etZd = Utils.findRequiredViewAsType(source, R.id.et_zd, "field 'etZd'", EditText.class);
    target.etYz = Utils.findRequiredViewAsType(source, R.id.et_yz, "field 'etYz'", EditText.class);
    target.etZs = Utils.findRequiredViewAsType(source, R.id.et_zs, "field 'etZs'", EditText.class);
    target.tvZsLable = Utils.findRequiredViewAsType(source, R.id.tv_zs_lable, "field 'tvZsLable'", TextView.class);
    target.tvZdLable = Utils.findRequiredViewAsType(source, R.id.tv_zd_lable, "field 'tvZdLable'", TextView.class);
    target.tvYzLable = Utils.findRequiredViewAsType(source, R.id.tv_yz_lable, "field 'tvYzLable'", TextView.class);
    target.tvMedLable = Utils.findRequiredViewAsType(source, R.id.tv_med_lable, "field 'tvMedLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_med, "field 'tvAsddMed' and method 'onClick'");
    target.tvAsddMed = Utils.castView(view, R.id.tv_add_med, "field 'tvAsddMed'", TextView.class);
    addMedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    // The plain findRequiredView is enough here because the field is typed as View, so no cast is
    // needed.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onClick'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    importClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llWrapModifyRecipeName = Utils.findRequiredViewAsType(source, R.id.ll_wrap_modify_recipe_name, "field 'llWrapModifyRecipeName'", LinearLayout.class);
    target.rlZsContent = Utils.findRequiredViewAsType(source, R.id.rl_zs_content, "field 'rlZsContent'", RelativeLayout.class);
    target.llOfflineTpUser = Utils.findRequiredViewAsType(source, R.id.ll_offline_tp_user, "field 'llOfflineTpUser'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex' and method 'onClick'");
    target.tvUserSex = Utils.castView(view, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    userSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rlZdInput = Utils.findRequiredViewAsType(source, R.id.rl_zd_input, "field 'rlZdInput'", RelativeLayout.class);
    target.rlZdSelect = Utils.findRequiredViewAsType(source, R.id.rl_zd_select, "field 'rlZdSelect'", RelativeLayout.class);
    target.tvZdInputLable = Utils.findRequiredViewAsType(source, R.id.tv_zd_input_lable, "field 'tvZdInputLable'", TextView.class);
    target.etZdInput = Utils.findRequiredViewAsType(source, R.id.et_zd_input, "field 'etZdInput'", EditText.class);
    target.viewDividerZdSelect = Utils.findRequiredView(source, R.id.view_divider_zd_select, "field 'viewDividerZdSelect'");
    // Bound for clicks only: the description names no field, and the view is not exposed to the
    // activity.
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
    view = Utils.findRequiredView(source, R.id.ibtn_import_zs, "method 'onClick'");
    ibtnImportZsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_import_zd, "method 'onClick'");
    ibtnImportZdClickView = view;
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
    RecipeTpDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the instance counts as unbound while the
    // remaining steps work on the local copy.
    this.target = null;

    // Each view field on the activity is nulled; any activity code that runs after unbind must
    // expect these fields to be null.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRecipeName = null;
    target.tvRecipeTpModify = null;
    target.rv = null;
    target.etZd = null;
    target.etYz = null;
    target.etZs = null;
    target.tvZsLable = null;
    target.tvZdLable = null;
    target.tvYzLable = null;
    target.tvMedLable = null;
    target.tvBtn = null;
    target.tvAsddMed = null;
    target.sll = null;
    target.viewDivider = null;
    target.tvImport = null;
    target.llWrapModifyRecipeName = null;
    target.rlZsContent = null;
    target.llOfflineTpUser = null;
    target.etUserName = null;
    target.tvUserSex = null;
    target.rlZdInput = null;
    target.rlZdSelect = null;
    target.tvZdInputLable = null;
    target.etZdInput = null;
    target.viewDividerZdSelect = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target activity; the saved view reference is then dropped as well.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    modifyClickView.setOnClickListener(null);
    modifyClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    addMedClickView.setOnClickListener(null);
    addMedClickView = null;
    importClickView.setOnClickListener(null);
    importClickView = null;
    userSexClickView.setOnClickListener(null);
    userSexClickView = null;
    ibtnLeftClickView.setOnClickListener(null);
    ibtnLeftClickView = null;
    ibtnImportZsClickView.setOnClickListener(null);
    ibtnImportZsClickView = null;
    ibtnImportZdClickView.setOnClickListener(null);
    ibtnImportZdClickView = null;
  }
}
