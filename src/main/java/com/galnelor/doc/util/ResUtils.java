/*
 * Reads strings, colours and drawables by resource id through MyApplication.getApplication(), so
 * callers need no Context of their own; colour and drawable lookups go through ContextCompat.
 */
package com.galnelor.doc.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.galnelor.doc.common.MyApplication;

/**
 * Resources read through the application context.
 */
public class ResUtils {

    public static String getText(int resId) {
        return MyApplication.getApplication().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getApplication(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MyApplication.getApplication(), resId);
    }
}
