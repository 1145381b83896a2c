package com.galnelor.doc.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class StringUtils {

    /**
     * True for null and for text that is empty after trimming.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * Null-safe, case-sensitive; two nulls are equal.
     */
    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static String strSafe(String str) {
        return str == null ? "" : str;
    }

    /**
     * The trimmed text of an EditText ("" for null).
     */
    public static String getEditText(EditText editText) {
        return getTextView(editText);
    }

    /**
     * The trimmed text of a TextView ("" for null).
     */
    public static String getTextView(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /**
     * Joins the non-null items with sep; "" for an empty or null list.
     */
    public static String strJoin(List<String> list, String sep) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (item == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(sep);
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    public static String isEmptyDefaultValue(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }
}
