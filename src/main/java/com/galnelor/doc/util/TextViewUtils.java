/*
 * Small TextView helpers: one sets a fixed-size left compound drawable, the other builds
 * two-colour key/value text.
 */
package com.galnelor.doc.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galnelor.doc.R;

public class TextViewUtils {

    /**
     * Puts drawableRes, sized sizePx x sizePx, left of the text; the other compound drawables stay.
     */
    public static void drawableLeft(TextView textView, int sizePx, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable != null) {
            // setCompoundDrawables draws with these bounds as given, so without them the drawable
            // would have no size.
            drawable.setBounds(0, 0, sizePx, sizePx);
        }
        // The array holds left, top, right and bottom; only the left entry is replaced, and a null
        // drawable clears it.
        Drawable[] ds = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawable, ds[1], ds[2], ds[3]);
    }

    /**
     * "key：value" with the key and colon in color_mid_font and the value in color_dark_font.
     */
    public static CharSequence getKeyValueInfoSpan(Context context, String key, String value) {
        String k = StringUtils.strSafe(key) + "：";
        SpannableStringBuilder sb = new SpannableStringBuilder(k).append(StringUtils.strSafe(value));
        // Example: key "年龄" and value "30" give "年龄：30"; k has length 3, so the spans cover [0,3)
        // and [3,5).
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_mid_font)),
                0, k.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_dark_font)),
                k.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
