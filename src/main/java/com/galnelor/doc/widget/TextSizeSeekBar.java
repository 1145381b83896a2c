/*
 * A seek bar limited to progress 0 to 3, each position standing for one text size, with round tick
 * dots drawn on API 24 and later. Every constructor runs init, which sets the range, the tick mark
 * and an inner change listener. That listener forwards each progress change to the
 * OnSizeChangeListener unless mSilent is set. setSizeIndex raises mSilent around its own
 * setProgress call, so moves made from code are not reported back.
 */
package com.galnelor.doc.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.galnelor.doc.util.DisplayUtils;

/**
 * A seek bar with 4 steps (index 0-3), one per text size. OnSizeChangeListener hears every change
 * of the index except those made by setSizeIndex.
 */
public class TextSizeSeekBar extends AppCompatSeekBar {

    public interface OnSizeChangeListener {
        void onSizeChange(int index);
    }

    private OnSizeChangeListener mListener;
    /**
     * True only while setSizeIndex runs; the inner listener reads it to drop the change that this
     * setProgress call reports.
     */
    private boolean mSilent;

    public TextSizeSeekBar(Context context) {
        super(context);
        init();
    }

    public TextSizeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextSizeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMax(3);
        // setTickMark only exists from API 24 (N), so older devices show the bar without dots.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFF999999);
            int size = DisplayUtils.dp2px(8);
            dot.setSize(size, size);
            setTickMark(dot);
        }
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!mSilent && mListener != null) {
                    mListener.onSizeChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        mListener = listener;
    }

    /**
     * Moves the thumb to index (0-3) without calling the listener.
     */
    public void setSizeIndex(int index) {
        mSilent = true;
        // Clamps out-of-range input: -2 becomes 0 and 7 becomes 3.
        setProgress(Math.max(0, Math.min(3, index)));
        mSilent = false;
    }
}
