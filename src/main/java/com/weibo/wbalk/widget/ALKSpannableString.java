/*
 * SpannableString that covers its whole text with one CustomMetricAffectingSpan carrying an
 * optional typeface, style and size. Every convenience constructor forwards to the four-argument
 * one, passing null for whatever it omits.
 */
package com.weibo.wbalk.widget;

import android.graphics.Typeface;
import android.text.SpannableString;

/**
 * @Project: ALK
 * @Desc: 自定义Span，可设置文字大小、设置字体
 */
public class ALKSpannableString extends SpannableString {

    public ALKSpannableString(CharSequence source) {
        // The null third argument resolves to the Float size overload, so this gives a span with
        // no typeface, style or size.
        this(null, source, null);
    }

    public ALKSpannableString(final CharSequence source, final int style) {
        this(null, source, style, null);
    }

    public ALKSpannableString(final CharSequence source, final Float size) {
        this(null, source, size);
    }

    public ALKSpannableString(final CharSequence source, final int style, final Float size) {
        this(null, source, style, size);
    }

    public ALKSpannableString(final Typeface typeface, final CharSequence source, int style) {
        this(typeface, source, style, null);
    }

    public ALKSpannableString(final Typeface typeface, final CharSequence source, final Float size) {
        this(typeface, source, null, size);
    }

    public ALKSpannableString(final Typeface typeface, final CharSequence source, final Integer style, final Float size) {
        super(source);
        CustomMetricAffectingSpan tf = new CustomMetricAffectingSpan(typeface, style, size);
        // The span runs from 0 to the text's length and is inclusive at the start, so text
        // inserted at position 0 takes the span while text appended at the end does not.
        setSpan(tf, 0, source.length(), SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
