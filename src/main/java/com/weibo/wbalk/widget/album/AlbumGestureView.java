package com.weibo.wbalk.widget.album;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the album's pages and lets a downward drag pull them away: the content follows the finger
 * and shrinks, and letting go past a fifth of the view's height closes the album (downSwipe);
 * otherwise the content springs back (overSwipe). The drag is taken only when the gesture listener
 * allows it and nothing under the finger can still scroll up.
 */
public class AlbumGestureView extends FrameLayout {

    public interface OnSwipeListener {
        /**
         * The drag went far enough to close.
         */
        void downSwipe();

        /**
         * The drag was let go too early; the content is back in place.
         */
        void overSwipe();

        /**
         * @param distance how far, in pixels, the content is pulled down
         */
        void onSwiping(float distance);
    }

    public interface OnGestureListener {
        /**
         * Whether a downward drag may pull the content now.
         */
        boolean canSwipe();
    }

    private final int mTouchSlop;
    private OnSwipeListener mSwipeListener;
    private OnGestureListener mGestureListener;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private float mDistance;

    public AlbumGestureView(Context context) {
        this(context, null);
    }

    public AlbumGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mSwipeListener = listener;
    }

    public void setOnGestureListener(OnGestureListener listener) {
        mGestureListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (ev.getPointerCount() == 1 && dy > mTouchSlop && dy > Math.abs(dx) * 2
                        && (mGestureListener == null || mGestureListener.canSwipe())
                        && !canScrollUp(this, mDownX, mDownY)) {
                    mDragging = true;
                    mDownY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDistance = Math.max(0, ev.getY() - mDownY);
                if (content != null) {
                    float scale = Math.max(0.5f, 1 - mDistance / (getHeight() * 2f));
                    content.setTranslationY(mDistance);
                    content.setScaleX(scale);
                    content.setScaleY(scale);
                }
                if (mSwipeListener != null) {
                    mSwipeListener.onSwiping(mDistance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mDistance > getHeight() / 5f) {
                    if (mSwipeListener != null) {
                        mSwipeListener.downSwipe();
                    }
                } else {
                    if (content != null) {
                        content.animate().translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                    }
                    if (mSwipeListener != null) {
                        mSwipeListener.overSwipe();
                    }
                }
                mDistance = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Whether a visible view under (x, y), given in view's own coordinates, can scroll its
     * content up.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight() && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
