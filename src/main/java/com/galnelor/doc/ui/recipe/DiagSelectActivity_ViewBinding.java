/*
 * Binds views from a DiagSelectActivity layout to the activity's fields and sends clicks on four
 * of them to its onClick(View), then undoes both in unbind. The constructor looks up each required
 * view under a root view, casts it, and stores it on the target. For each clickable view it also
 * keeps the view in a private field, so unbind can later detach that view's listener. Each
 * listener wraps target.onClick between NBSActionInstrumentation enter and exit calls. unbind may
 * run only once per binding and clears the target's fields and every listener it set.
 */
package com.galnelor.doc.ui.recipe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.widget.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DiagSelectActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is what marks the binding as
     * already cleared.
     */
    private DiagSelectActivity target;

    /**
     * These four fields hold the views that got a click listener, and exist only so unbind can
     * remove those listeners; view2131296411 is held even though the activity has no field for
     * that view.
     */
    private View view2131296762;
    private View view2131296766;
    private View view2131296761;
    private View view2131296411;

    public DiagSelectActivity_ViewBinding(DiagSelectActivity target) {
        // Uses the window's decor view as the root, so the layout must already be on the window;
        // any required id missing from it makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public DiagSelectActivity_ViewBinding(final DiagSelectActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTypeId = Utils.findRequiredViewAsType(source, R.id.tv_type_id, "field 'tvTypeId'", TextView.class);
        target.tvTypeIdLable = Utils.findRequiredViewAsType(source, R.id.tv_type_id_lable, "field 'tvTypeIdLable'", TextView.class);
        target.tvIdLable = Utils.findRequiredViewAsType(source, R.id.tv_id_lable, "field 'tvIdLable'", TextView.class);
        target.tvTypeNameLable = Utils.findRequiredViewAsType(source, R.id.tv_type_name_lable, "field 'tvTypeNameLable'", TextView.class);
        target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the
        // untyped view so it can both fill the field and receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_detail, "field 'tvBtnDetail' and method 'onClick'");
        target.tvBtnDetail = Utils.castView(view, R.id.tv_btn_detail, "field 'tvBtnDetail'", TextView.class);
        view2131296762 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable step has run on the main thread, so a fast double tap reaches onClick once;
        // every listener passes the clicked view, so onClick can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_search, "field 'tvBtnSearch' and method 'onClick'");
        target.tvBtnSearch = Utils.castView(view, R.id.tv_btn_search, "field 'tvBtnSearch'", TextView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tvBtnCommit' and method 'onClick'");
        target.tvBtnCommit = Utils.castView(view, R.id.tv_btn_commit, "field 'tvBtnCommit'", TextView.class);
        view2131296761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", ClearEditText.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // The ibtn_left button gets a listener but no field on the target, so the stored
        // view2131296411 is the only reference to it.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before clearing makes a second unbind call
        // throw instead of touching the activity again.
        DiagSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvTypeId = null;
            target.tvTypeIdLable = null;
            target.tvIdLable = null;
            target.tvTypeNameLable = null;
            target.lurv = null;
            target.swip = null;
            target.tvSelectCount = null;
            target.tvBtnDetail = null;
            target.tvBtnSearch = null;
            target.tvBtnCommit = null;
            target.et = null;
            target.tvEmpty = null;
            // The anonymous listeners capture the target parameter directly, so detaching them is
            // what stops these views from holding the activity after unbind.
            view2131296762.setOnClickListener(null);
            view2131296762 = null;
            view2131296766.setOnClickListener(null);
            view2131296766 = null;
            view2131296761.setOnClickListener(null);
            view2131296761 = null;
            view2131296411.setOnClickListener(null);
            view2131296411 = null;
        }
    }
}
