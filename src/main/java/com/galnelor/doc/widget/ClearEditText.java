/*
 * Shows a 20dp clear icon as the right compound drawable whenever the field is focused and
 * non-empty, and empties the field when that icon is tapped. The text and focus callbacks both
 * call updateClearIcon, which keeps the icon in step. onTouchEvent turns an up event over the
 * right padding into setText(""), which in turn hides the icon.
 */
package com.galnelor.doc.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galnelor.doc.util.DisplayUtils;

/**
 * An EditText with a clear (×) button on the right while it has focus and text; tapping it
 * clears the text.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            int size = DisplayUtils.dp2px(20);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Also reached from onTextChanged while the superclass constructor runs, before init has
        // set the drawable.
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] ds = getCompoundDrawables();
        // Calls setCompoundDrawables only when the shown state must change.
        if ((ds[2] == mClearDrawable) != show) {
            setCompoundDrawables(ds[0], ds[1], show ? mClearDrawable : null, ds[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test example: with width 300 and a total right padding of 40, which includes the
        // icon, an up event at x >= 260 clears the text and is consumed.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClearDrawable
                && mClearDrawable != null && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
