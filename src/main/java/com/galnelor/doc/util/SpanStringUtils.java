/*
 * Builds one SpannableStringBuilder segment by segment: mStart marks where the latest segment
 * begins, and every setter spans from mStart to the current end. create hands back the builder
 * itself, so later appends still change the returned text.
 */
package com.galnelor.doc.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Builds styled text segment by segment: each append starts a new segment and the setters style
 * the segment appended last.
 */
public class SpanStringUtils {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        /**
         * Offset where the latest segment begins; append sets it to the length before its text.
         */
        private int mStart;
        /**
         * Colour span of the latest segment, kept so setClickSpan can move it after the click
         * span; cleared on append so an earlier segment's colour is never moved.
         */
        private ForegroundColorSpan mColorSpan;

        private Builder(String text) {
            append(null, text);
        }

        public Builder append(Context context, String text) {
            mStart = mBuilder.length();
            mColorSpan = null;
            mBuilder.append(text == null ? "" : text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            mColorSpan = new ForegroundColorSpan(color);
            setSpan(mColorSpan);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            setSpan(span);
            if (mColorSpan != null) {
                // spans apply in insertion order: put the colour after the link colour of the click span
                mBuilder.removeSpan(mColorSpan);
                setSpan(mColorSpan);
            }
            return this;
        }

        public Builder setProportion(float proportion) {
            setSpan(new RelativeSizeSpan(proportion));
            return this;
        }

        public SpannableStringBuilder create(Context context) {
            return mBuilder;
        }

        /**
         * An empty segment, such as append with null text, gets no span, since
         * SpannableStringBuilder rejects zero-length exclusive spans.
         */
        private void setSpan(Object span) {
            if (mBuilder.length() > mStart) {
                mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
