package com.weibo.wbalk.widget;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Sets the typeface, its style (Typeface.BOLD, ...) and the text size in pixels of the text it
 * spans. A null value leaves that part of the text's look as it is.
 */
public class CustomMetricAffectingSpan extends MetricAffectingSpan {

    private final Typeface typeface;
    private final Integer style;
    private final Float size;

    public CustomMetricAffectingSpan(Typeface typeface, Integer style, Float size) {
        this.typeface = typeface;
        this.style = style;
        this.size = size;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        if (typeface != null || style != null) {
            Typeface base = typeface != null ? typeface : paint.getTypeface();
            paint.setTypeface(style != null ? Typeface.create(base, style) : base);
        }
        if (size != null) {
            paint.setTextSize(size);
        }
    }
}
