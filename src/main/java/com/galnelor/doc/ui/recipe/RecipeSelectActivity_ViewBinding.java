/*
 * Finds six views of a RecipeSelectActivity window and stores them in the activity's fields; these
 * include its Toolbar, TabLayout and ViewPager. It then sends clicks on ibtn_left to the
 * activity's no-argument onClick. tvBtnSearch is bound as a field only and gets no listener here.
 * Each click is wrapped in NBSActionInstrumentation enter and exit calls.
 */
package com.galnelor.doc.ui.recipe;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RecipeSelectActivity_ViewBinding implements Unbinder {
    private RecipeSelectActivity target;

    private View view2131296411;

    public RecipeSelectActivity_ViewBinding(RecipeSelectActivity target) {
        // The layout must already be on the window, since every lookup is required and throws if
        // its id is absent or the view has the wrong type.
        this(target, target.getWindow().getDecorView());
    }

    public RecipeSelectActivity_ViewBinding(final RecipeSelectActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBtnSearch = Utils.findRequiredViewAsType(source, R.id.tv_btn_search, "field 'tvBtnSearch'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // Only ibtn_left gets a listener, and it has no field, so view2131296411 is kept just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        RecipeSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target before the fields makes a second unbind throw; the listener is
            // detached so the view stops referencing the activity through the captured target.
            this.target = null;
            target.etContent = null;
            target.tvTitle = null;
            target.tvBtnSearch = null;
            target.toolbar = null;
            target.viewTab = null;
            target.vp = null;
            view2131296411.setOnClickListener(null);
            view2131296411 = null;
        }
    }
}
