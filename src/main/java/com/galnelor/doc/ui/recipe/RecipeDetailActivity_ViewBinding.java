/*
 * Attaches the rl and btn views of a RecipeDetailActivity window to its rlWrap and btn fields. It
 * sends clicks on btn and ibtn_return to the activity's onClick(View), each wrapped in
 * NBSActionInstrumentation enter and exit calls. unbind clears the fields and both listeners, and
 * throws if called a second time.
 */
package com.galnelor.doc.ui.recipe;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RecipeDetailActivity_ViewBinding implements Unbinder {
    private RecipeDetailActivity target;

    private View view2131296295;
    private View view2131296415;

    public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecipeDetailActivity_ViewBinding(final RecipeDetailActivity target, View source) {
        this.target = target;

        View view;
        // The field name rlWrap differs from the id rl, and only this line joins the two, so
        // renaming either side means changing it here.
        target.rlWrap = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rlWrap'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view2131296295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // ibtn_return is wired for clicks only; no field keeps it, so view2131296415 is its sole
        // reference for unbind.
        view = Utils.findRequiredView(source, R.id.ibtn_return, "method 'onClick'");
        view2131296415 = view;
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
        RecipeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes any later unbind call fail fast with
            // IllegalStateException.
            this.target = null;
            target.rlWrap = null;
            target.btn = null;
            // Removing the listeners drops the captured activity reference that each anonymous
            // listener holds.
            view2131296295.setOnClickListener(null);
            view2131296295 = null;
            view2131296415.setOnClickListener(null);
            view2131296415 = null;
        }
    }
}
