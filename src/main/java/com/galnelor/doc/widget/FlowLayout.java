/*
 * Measures and places its visible children in rows, wrapping to a new row when the next child with
 * its margins would pass the width inside the padding. onMeasure and onLayout apply the same wrap
 * rule, so a change to one must be mirrored in the other, or children would be placed outside the
 * measured size. The layout-params overrides give every child MarginLayoutParams, which both
 * passes cast to.
 */
package com.galnelor.doc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galnelor.doc.util.DisplayUtils;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit.
 * Children use MarginLayoutParams.
 */
public class FlowLayout extends ViewGroup {
    /** vertical gap between lines */
    private final int mLineSpacing = DisplayUtils.dp2px(8);

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width never wraps, so all children fall on one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, maxWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width spec, not against what is left of the
            // row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than the row on its own line instead of leaving an
            // empty line. Example: available 300 and child widths 120, 120, 120 put the third
            // child on a second row, since 240 + 120 > 300. The width is then 240, and the height
            // is the tallest child of the first row plus mLineSpacing plus the second row's
            // height.
            if (lineWidth > 0 && lineWidth + cw > available) {
                maxWidth = Math.max(maxWidth, lineWidth);
                height += lineHeight + mLineSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // Closes the last row, which the loop never wraps.
        maxWidth = Math.max(maxWidth, lineWidth);
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually granted, which resolveSize may have made differ from the
        // measured content width.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + cw > available) {
                x = 0;
                y += lineHeight + mLineSpacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            // Children are top-aligned within their row.
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
