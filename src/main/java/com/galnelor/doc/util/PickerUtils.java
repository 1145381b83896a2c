package com.galnelor.doc.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Simple choice dialogs.
 */
public class PickerUtils {

    public interface OnSexSelectListener {
        void onSelect(String sex);
    }

    public interface OnDateSelectListener {
        void onSelect(String date);
    }

    /**
     * A single-choice list of "男"/"女" with current checked (none when it matches neither).
     * A pick dismisses the dialog and hands the choice to listener.
     */
    public static void selectSex(Context context, String current, OnSexSelectListener listener) {
        final String[] items = {"男", "女"};
        int checked = -1;
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(current == null ? null : current.trim())) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择性别")
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelect(items[which]);
                    }
                })
                .show();
    }

    /**
     * A date picker opened at current ("yyyy-MM-dd"; today when empty or unreadable). The chosen
     * date goes to listener as "yyyy-MM-dd".
     */
    public static void selectDate(Context context, String current, OnDateSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(current)) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(current.trim()));
            } catch (ParseException ignored) {
                // keep today
            }
        }
        new DatePickerDialog(context, (view, year, month, day) -> {
            if (listener != null) {
                listener.onSelect(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
