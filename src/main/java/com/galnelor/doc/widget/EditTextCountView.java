/*
 * Builds its two children in code: an EditText limited by an InputFilter.LengthFilter, and a
 * counter TextView kept as "length/max". A TextWatcher refreshes the counter after every edit.
 * setLength, called last in the constructor, installs the filter, cuts longer text and refreshes
 * the counter, so mMaxLength, the filter and the counter agree after it. getText returns trimmed
 * text, while the counter counts every character, spaces included.
 */
package com.galnelor.doc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.util.DisplayUtils;

/**
 * A multi-line EditText (id et_count_input) with a "n/max" counter (id tv_count_num) under it.
 * android:hint and android:maxLength (default 200) may be given in XML.
 */
public class EditTextCountView extends LinearLayout {
    private final EditText mEditText;
    private final TextView mTvCount;
    /**
     * Used when no attrs are given; XML without android:maxLength also gives 200.
     */
    private int mMaxLength = 200;

    public EditTextCountView(Context context) {
        this(context, null);
    }

    public EditTextCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        CharSequence hint = null;
        if (attrs != null) {
            // attribute ids in ascending order: hint < maxLength
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.maxLength});
            hint = a.getText(0);
            mMaxLength = a.getInt(1, 200);
            a.recycle();
        }
        int pad = DisplayUtils.dp2px(8);
        mEditText = new EditText(context);
        // Fixed ids let callers find the EditText and the counter with findViewById.
        mEditText.setId(R.id.et_count_input);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setMinLines(3);
        mEditText.setTextSize(14);
        mEditText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_font));
        mEditText.setHintTextColor(ContextCompat.getColor(context, R.color.color_light_font));
        mEditText.setBackground(null);
        mEditText.setPadding(pad, pad, pad, pad);
        mEditText.setHint(hint);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTvCount = new TextView(context);
        mTvCount.setId(R.id.tv_count_num);
        mTvCount.setTextSize(12);
        mTvCount.setTextColor(ContextCompat.getColor(context, R.color.color_light_font));
        mTvCount.setGravity(Gravity.END);
        mTvCount.setPadding(pad, 0, pad, pad);
        addView(mTvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Runs after the watcher is attached, and also writes the first counter text, such as
        // "0/200".
        setLength(mMaxLength);
    }

    /**
     * Sets the text (cut to the maximum length) with the cursor at its end.
     */
    public void setEtText(String text) {
        mEditText.setText(text == null ? "" : text);
        // Uses the length after setText, which the filter may have cut, so the cursor index stays
        // inside the text.
        mEditText.setSelection(mEditText.length());
    }

    /**
     * Sets the maximum length; longer text already there is cut.
     */
    public void setLength(int maxLength) {
        mMaxLength = maxLength;
        // The filter only limits later edits; text already there is cut below.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (mEditText.length() > maxLength) {
            // Example: with max 100, a text of 120 characters keeps its first 100, the cursor
            // moves to the end and the counter reads "100/100".
            mEditText.setText(mEditText.getText().subSequence(0, maxLength));
            mEditText.setSelection(mEditText.length());
        }
        // mMaxLength is set first, so the counter shows the new maximum.
        updateCount();
    }

    /**
     * The trimmed text.
     */
    public String getText() {
        return mEditText.getText().toString().trim();
    }

    private void updateCount() {
        // Counts raw characters including spaces; 5 typed characters with max 200 give "5/200".
        mTvCount.setText(mEditText.length() + "/" + mMaxLength);
    }
}
