package com.weibo.wbalk.widget.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A controller that reads gestures on the video: a tap shows or hides the controls, a double tap
 * pauses or resumes, and (while gestures are enabled and the controls are not locked) a sideways
 * slide seeks, by up to the whole video for a slide across the view's width; the seek happens
 * when the finger is lifted.
 */
public abstract class GestureVideoController extends BaseVideoController {

    protected boolean mIsGestureEnabled;
    /**
     * Set by a sideways slide; a subclass clears it to cancel the seek.
     */
    protected boolean mNeedSeek;
    private GestureDetector mGestureDetector;
    private long mSeekStartPosition = -1;
    private long mSeekPosition;
    private boolean mSliding;

    public GestureVideoController(Context context) {
        super(context);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mSliding = false;
                mSeekStartPosition = -1;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mShowing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mIsLocked && mMediaPlayer != null) {
                    doPauseResume();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mIsGestureEnabled || mIsLocked || mMediaPlayer == null || e1 == null) {
                    return false;
                }
                float deltaX = e2.getX() - e1.getX();
                if (!mSliding && Math.abs(deltaX) > Math.abs(e2.getY() - e1.getY())) {
                    mSliding = true;
                }
                if (mSliding) {
                    slideToChangePosition(deltaX);
                }
                return mSliding;
            }
        });
    }

    /**
     * Moves the seek target by deltaX pixels measured from where the slide started.
     */
    protected void slideToChangePosition(float deltaX) {
        long duration = mMediaPlayer.getDuration();
        if (duration <= 0 || getWidth() == 0) {
            return;
        }
        if (mSeekStartPosition < 0) {
            mSeekStartPosition = mMediaPlayer.getCurrentPosition();
        }
        long position = mSeekStartPosition + (long) (deltaX / getWidth() * duration);
        mSeekPosition = Math.max(0, Math.min(position, duration));
        mNeedSeek = true;
        show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mNeedSeek) {
            mNeedSeek = false;
            mMediaPlayer.seekTo(mSeekPosition);
        }
        return handled || super.onTouchEvent(event);
    }
}
