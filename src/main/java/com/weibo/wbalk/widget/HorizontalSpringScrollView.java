package com.weibo.wbalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView whose content can be pulled past either end; it follows the finger at
 * half speed and springs back on release. Releasing a pull past the right end by more than
 * RELEASE_DISTANCE_DP calls the release listener (e.g. to open the full list).
 */
public class HorizontalSpringScrollView extends HorizontalScrollView {

    private static final float DAMPING = 0.5f;
    private static final int RELEASE_DISTANCE_DP = 60;
    private static final long SPRING_BACK_MS = 300;

    private float lastX;
    private OnReleaseListener onReleaseListener;

    public HorizontalSpringScrollView(Context context) {
        super(context);
    }

    public HorizontalSpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReleaseListener(OnReleaseListener listener) {
        onReleaseListener = listener;
    }

    /**
     * Every event passes here, also those that a child takes, so the last finger position is
     * always known when this view starts handling the drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        lastX = ev.getX();
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                content.animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                float translation = content.getTranslationX();
                if (translation == 0) {
                    // At an end, a drag further out starts a pull instead of a scroll.
                    if (!(dx > 0 && !canScrollHorizontally(-1) || dx < 0 && !canScrollHorizontally(1))) {
                        break;
                    }
                    translation = dx * DAMPING;
                } else {
                    // Dragging back past the rest position ends the pull.
                    float moved = translation + dx * DAMPING;
                    translation = translation > 0 ? Math.max(0, moved) : Math.min(0, moved);
                }
                content.setTranslationX(translation);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content.getTranslationX() != 0) {
                    float releaseDistance = RELEASE_DISTANCE_DP * getResources().getDisplayMetrics().density;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && -content.getTranslationX() > releaseDistance && onReleaseListener != null) {
                        onReleaseListener.onRelease();
                    }
                    content.animate().translationX(0).setDuration(SPRING_BACK_MS).start();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnReleaseListener {
        void onRelease();
    }
}
