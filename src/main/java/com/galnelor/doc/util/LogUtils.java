/*
 * Logs debug messages, printing the word null for null text.
 */
package com.galnelor.doc.util;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
