/*
 * Keeps one checked RadioButton across buttons placed in nested rows. addView walks each added
 * view tree, and collect registers every RadioButton found with one shared listener. When any of
 * them becomes checked, that listener unchecks all the others. getCheckedRadioButtonId scans the
 * collected list.
 */
package com.galnelor.doc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical LinearLayout whose RadioButtons may sit in nested rows; at most one of them is checked.
 * Buttons are collected when their row (or they) are added to this layout.
 */
public class MultiLineRadioGroup extends LinearLayout {
    private final List<RadioButton> mButtons = new ArrayList<>();
    /**
     * Set while the listener unchecks other buttons, so those nested callbacks return at once.
     */
    private boolean mProtect;

    private final CompoundButton.OnCheckedChangeListener mChildListener = (button, isChecked) -> {
        if (mProtect || !isChecked) {
            return;
        }
        mProtect = true;
        for (RadioButton rb : mButtons) {
            if (rb != button && rb.isChecked()) {
                rb.setChecked(false);
            }
        }
        mProtect = false;
    };

    public MultiLineRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // vertical unless the XML says otherwise
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every ViewGroup.addView overload ends up here, so views from XML inflation and from code
        // both pass through.
        super.addView(child, index, params);
        collect(child);
    }

    private void collect(View view) {
        if (view instanceof RadioButton) {
            RadioButton rb = (RadioButton) view;
            if (rb.getId() == NO_ID) {
                // The id is assigned so getCheckedRadioButtonId can return something other than
                // NO_ID for this button.
                rb.setId(generateViewId());
            }
            mButtons.add(rb);
            // Replaces any checked-change listener the button had, since a CompoundButton holds
            // only one.
            rb.setOnCheckedChangeListener(mChildListener);
            if (rb.isChecked()) {
                // A button already checked wins: if A is checked and a checked B is added, only B
                // stays checked.
                mChildListener.onCheckedChanged(rb, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    /**
     * The id of the checked RadioButton, or -1 when none is checked.
     */
    public int getCheckedRadioButtonId() {
        for (RadioButton rb : mButtons) {
            if (rb.isChecked()) {
                return rb.getId();
            }
        }
        return NO_ID;
    }
}
