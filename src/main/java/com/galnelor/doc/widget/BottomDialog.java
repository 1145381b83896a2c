/*
 * Shows a given view as a full-width panel pinned to the bottom of the screen, closing when
 * touched outside.
 */
package com.galnelor.doc.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing content full width at the bottom of the screen; it moves up with the keyboard.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, View content) {
        super(context);
        // Must come before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is made transparent below, so a content view without its own
        // background gets white.
        if (content.getBackground() == null) {
            content.setBackgroundColor(Color.WHITE);
        }
        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Removes the default decor padding so the content reaches the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
