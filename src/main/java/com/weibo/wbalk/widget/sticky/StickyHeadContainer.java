package com.weibo.wbalk.widget.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the copy of a list's group head that stays pinned at the top of the list. The host fills
 * it through the data callback whenever a different head becomes the pinned one.
 */
public class StickyHeadContainer extends FrameLayout {

    public interface DataCallback {
        void onDataChange(int pos);
    }

    private DataCallback mDataCallback;
    private int mLastPos = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /**
     * Calls the data callback only when pos differs from the head shown now.
     */
    public void onDataChange(int pos) {
        if (pos != mLastPos && mDataCallback != null) {
            mDataCallback.onDataChange(pos);
        }
        mLastPos = pos;
    }

    /**
     * Moves the pinned head up by -offset pixels, so the next head pushes it out of the way.
     */
    public void scrollChild(int offset) {
        setTranslationY(offset);
    }

    /**
     * Forgets the head shown and puts the container back in place; the next head found calls the
     * data callback again.
     */
    public void reset() {
        mLastPos = -1;
        setTranslationY(0);
    }
}
