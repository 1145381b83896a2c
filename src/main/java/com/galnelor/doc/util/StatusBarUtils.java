/*
 * Sets the status bar colour and lets content draw beneath it. From Lollipop on, both methods
 * clear the translucent flag and paint the bar with setStatusBarColor. Before Lollipop,
 * setTranslucentForImageView falls back to the translucent flag and setColor does nothing.
 * getStatusBarHeight supplies the offset that pushes a view below the bar.
 */
package com.galnelor.doc.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and translucency.
 */
public class StatusBarUtils {

    /**
     * Content is laid out under the status bar, which gets black at the given alpha (0 =
     * transparent). needOffsetView, when given, is moved down by the status bar height.
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // These flags let the content extend under the status bar while keeping the insets
            // stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // Each call adds the height again, so a repeated call moves the view further down.
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * Colours the status bar with color darkened by alpha (0 = the colour itself, 255 = black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Darkening factor. A channel of 200 with alpha 51 gives a = 0.8, and 200 * 0.8 + 0.5 =
        // 160.5, which truncates to 160; the +0.5 rounds to the nearest value.
        float a = 1 - alpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5f),
                (int) (Color.green(color) * a + 0.5f), (int) (Color.blue(color) * a + 0.5f)));
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looked up by name in the platform resources; gives 0 when the dimen is absent.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
