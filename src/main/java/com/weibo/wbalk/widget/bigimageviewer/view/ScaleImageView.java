/*
 * Shows a drawable through one image matrix. fitImage resets that matrix to the fitted, centred
 * scale whenever the drawable or the view size changes, and gestures then post scales and shifts
 * onto the same matrix, each followed by applyMatrix, which pulls the image back over the view.
 * mFitScale is both the zoom floor and the base of the MAX_ZOOM ceiling, and getScale reads the
 * current scale back out of the matrix. The scroll checks work from the image's mapped bounds, so
 * they answer false when no drawable is set.
 */
package com.weibo.wbalk.widget.bigimageviewer.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * The zoomable view of a BigImageView: the image starts fitted and centred; pinch or double-tap
 * zooms (up to MAX_ZOOM times the fitted size), a drag pans, a single tap is a click. It reports
 * whether it can still pan in a direction, so an enclosing pager or swipe view only takes the
 * gesture at the image's edges.
 */
public class ScaleImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    /**
     * A reused buffer for getScale, so reading the scale allocates nothing per touch event.
     */
    private final float[] mValues = new float[9];
    /**
     * Stays 1 until a drawable and a non-zero view size are both known.
     */
    private float mFitScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ScaleImageView(Context context) {
        super(context);
        // Needed so setImageMatrix takes effect; the other scale types ignore the image matrix.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so zoomBy multiplies it onto
                // the current scale before clamping.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here is what lets the detector go on to deliver scrolls and taps
                // for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so
                // negating them moves the image with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1% margin absorbs float rounding: with a fit scale of 0.5, a scale up to
                // 0.505 counts as fitted and a double tap zooms to 1.0; anything above returns to
                // 0.5.
                float target = getScale() > mFitScale * 1.01f ? mFitScale : mFitScale * 2;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * Lets go of the picture and its memory; the view shows nothing until loaded again.
     */
    public void recycle() {
        Glide.with(getContext().getApplicationContext()).clear(this);
        setImageDrawable(null);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every new drawable resets zoom and pan to the fitted view.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no drawable the view handles touches as a plain view, so a click still works.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // While a pinch is in progress, scrolls and taps are skipped so two fingers do not also
        // pan.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF r = imageBounds();
        // The half-pixel margin keeps rounding left over after applyMatrix from reporting an edge
        // as scrollable.
        return r != null && (direction < 0 ? r.left < -0.5f : r.right > getWidth() + 0.5f);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        RectF r = imageBounds();
        return r != null && (direction < 0 ? r.top < -0.5f : r.bottom > getHeight() + 0.5f);
    }

    private void fitImage() {
        Drawable d = getDrawable();
        int dw = d == null ? 0 : d.getIntrinsicWidth();
        int dh = d == null ? 0 : d.getIntrinsicHeight();
        // Returns until both sizes are known; setImageDrawable or onSizeChanged calls it again
        // later.
        if (dw <= 0 || dh <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // For example, a 2000x1000 image in a 1000x1000 view gets min(0.5, 1.0) = 0.5, is shown
        // 1000x500 and is moved down by 250.
        mFitScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
        mMatrix.setScale(mFitScale, mFitScale);
        mMatrix.postTranslate((getWidth() - dw * mFitScale) / 2f, (getHeight() - dh * mFitScale) / 2f);
        setImageMatrix(mMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Clamp example: with a fit scale of 0.5 the ceiling is 2.0; a scale of 1.8 with a factor
        // of 1.5 asks for 2.7, so the matrix is scaled by 2.0 / 1.8.
        float target = Math.max(mFitScale, Math.min(scale * factor, mFitScale * MAX_ZOOM));
        mMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    private float getScale() {
        mMatrix.getValues(mValues);
        // Only the x scale is read, because every scale posted here is uniform.
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Keeps the image over the view: centred along a side where it is smaller than the view,
     * otherwise with no gap at either edge.
     */
    private void applyMatrix() {
        RectF r = imageBounds();
        if (r == null) {
            return;
        }
        // In a 1000-wide view, an image 2000 wide with its left edge at 100 gets dx = -100; one
        // 800 wide is centred with its left edge at 100.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2f - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2f - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    private RectF imageBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // The drawable's own rectangle mapped through the matrix gives its place in view
        // coordinates.
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        return r;
    }
}
