/*
 * A code entry made of a row of TextView boxes with one EditText stretched invisibly over them.
 * The user types into the EditText, and its TextWatcher copies each character into the box at the
 * same position. Input is limited to ASCII digits and to as many characters as there are boxes, so
 * the text never outgrows the row. When the text length equals the box count, the finish listener
 * gets the whole string. getResult reads the same text at any time, and clearInput empties it,
 * which blanks the boxes through the same watcher.
 */
package com.galnelor.doc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.util.DisplayUtils;

/**
 * A row of digit boxes (4 unless android:maxLength says otherwise) over one transparent EditText
 * (id et_code) that takes the typing. OnCodeFinishListener fires when all boxes are filled.
 */
public class VerificationCodeView extends FrameLayout {

    public interface OnCodeFinishListener {
        void onComplete(String result);
    }

    private final EditText mEditText;
    private final TextView[] mBoxes;
    private OnCodeFinishListener mListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The box count comes from android:maxLength in XML and defaults to 4. A value of 0 or
        // below is raised to 1, giving a single box.
        int count = 4;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
            count = Math.max(1, a.getInt(0, 4));
            a.recycle();
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mBoxes = new TextView[count];
        int margin = DisplayUtils.dp2px(6);
        for (int i = 0; i < count; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(ContextCompat.getColor(context, R.color.color_dark_font));
            box.setBackgroundResource(R.drawable.shape_input_bg);
            // Width 0 with weight 1 splits the row width equally between the boxes; the height is
            // fixed at 48 dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DisplayUtils.dp2px(48), 1);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context) {
            // lets showSoftInput(thisView) work while the inner EditText has the focus
            @Override
            public boolean checkInputConnectionProxy(View view) {
                return view == VerificationCodeView.this || super.checkInputConnectionProxy(view);
            }
        };
        mEditText.setId(R.id.et_code);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The digit filter runs before the length filter. With four boxes, pasted "12a345" becomes
        // "12345" and is then cut to "1234".
        mEditText.setFilters(new InputFilter[]{digitsOnly(), new InputFilter.LengthFilter(count)});
        mEditText.setBackground(null);
        mEditText.setPadding(0, 0, 0, 0);
        // Transparent text, no cursor, no background and no long press keep the field invisible.
        // It still takes focus and touches across the whole view because it is added last and so
        // sits above the row.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on each change, so deleting also clears the trailing
                // boxes: text "12" with four boxes shows 1, 2, empty, empty.
                for (int i = 0; i < mBoxes.length; i++) {
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // This fires each time the text reaches full length, so clearing and retyping
                // calls the listener again.
                if (s.length() == mBoxes.length && mListener != null) {
                    mListener.onComplete(s.toString());
                }
            }
        });
    }

    private static InputFilter digitsOnly() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (source.charAt(i) >= '0' && source.charAt(i) <= '9') {
                    sb.append(source.charAt(i));
                }
            }
            // Returning null keeps the input unchanged when all its characters are digits.
            // Otherwise the digits alone replace it: "4x5" becomes "45", and letters alone become
            // empty.
            return sb.length() == end - start ? null : sb.toString();
        };
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    public String getResult() {
        return mEditText.getText().toString();
    }

    public void clearInput() {
        // This goes through the TextWatcher, so the boxes are emptied as well.
        mEditText.setText("");
        mEditText.requestFocus();
    }
}
