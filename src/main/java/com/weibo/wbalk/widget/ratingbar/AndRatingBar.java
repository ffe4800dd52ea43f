/*
 * Adapts the platform rating listener so callers receive this AndRatingBar instead of a plain
 * RatingBar. setOnRatingChangeListener wraps the caller's listener in a platform listener that
 * forwards the rating and the fromUser flag unchanged.
 */
package com.weibo.wbalk.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A star rating bar whose change listener receives this view's own type.
 */
public class AndRatingBar extends AppCompatRatingBar {

    /**
     * Gets the same rating and fromUser values the platform passes; only the view argument's type
     * differs.
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser);
    }

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; null removes it.
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // The lambda drops the RatingBar it is handed and passes this, which is the same view, so
        // callers need no cast.
        setOnRatingBarChangeListener(listener == null ? null
                : (RatingBar ratingBar, float rating, boolean fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }
}
