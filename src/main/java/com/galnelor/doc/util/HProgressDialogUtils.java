/*
 * Keeps one ProgressDialog in a static field. showDialog first cancels any dialog still open.
 * setProgress updates the dialog only while one exists. cancel dismisses it and forgets it.
 */
package com.galnelor.doc.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One horizontal progress dialog (0-100) at a time, e.g. for the update download.
 */
public class HProgressDialogUtils {
    /**
     * Holds the dialog, and through it the Context it was created with, until cancel clears it.
     */
    private static ProgressDialog sDialog;

    public static void showDialog(Context context, String msg, boolean cancelable) {
        cancel();
        sDialog = new ProgressDialog(context);
        sDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sDialog.setMax(100);
        sDialog.setMessage(msg);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void setProgress(int progress) {
        if (sDialog != null) {
            sDialog.setProgress(progress);
        }
    }

    public static void cancel() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window was already gone with its activity
            }
            // Cleared even when dismiss failed, so a later setProgress does nothing.
            sDialog = null;
        }
    }
}
