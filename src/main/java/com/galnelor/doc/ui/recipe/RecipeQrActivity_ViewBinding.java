/*
 * Binds tvTitle and ivQr of a RecipeQrActivity and makes the ibtn_left view call the activity's
 * no-argument onClick, which finishes it. unbind nulls both fields, removes the listener, and
 * throws IllegalStateException on a repeat call.
 */
package com.galnelor.doc.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RecipeQrActivity_ViewBinding implements Unbinder {
    private RecipeQrActivity target;

    private View view2131296411;

    public RecipeQrActivity_ViewBinding(RecipeQrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecipeQrActivity_ViewBinding(final RecipeQrActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        // ibtn_left has no field on the activity; view2131296411 keeps it only so unbind can
        // detach the listener, which otherwise holds the captured target.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                // Calls onClick() without the view, since RecipeQrActivity's handler takes no
                // parameter.
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        RecipeQrActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first is what makes a second unbind throw.
            this.target = null;
            target.tvTitle = null;
            target.ivQr = null;
            view2131296411.setOnClickListener(null);
            view2131296411 = null;
        }
    }
}
