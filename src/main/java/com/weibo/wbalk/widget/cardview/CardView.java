package com.weibo.wbalk.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's card container: a rounded, elevated frame (androidx CardView) that layouts name by
 * this class.
 */
public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
