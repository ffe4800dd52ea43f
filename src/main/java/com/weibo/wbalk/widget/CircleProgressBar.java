package com.weibo.wbalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A progress ring: a full circle in the background colour with an arc in the primary colour from
 * twelve o'clock, clockwise, for progress / max of the turn. setBackgroundColor colours the ring's
 * track, not the view's rectangle.
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int trackColor = 0xFFEEEEEE;
    private int primaryColor = 0xFF3385FF;
    private int circleWidth;
    private int max = 100;
    private int progress;
    private OnProgressChangeListener onProgressChangeListener;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circleWidth = Math.round(2 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void setBackgroundColor(int color) {
        trackColor = color;
        invalidate();
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
    }

    public void setCircleWidth(int width) {
        circleWidth = width;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Sets the progress, clamped to 0..max, and reports it to the listener.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
        if (onProgressChangeListener != null) {
            onProgressChangeListener.onChange(max, this.progress, getRate());
        }
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        onProgressChangeListener = listener;
    }

    private float getRate() {
        return max > 0 ? (float) progress / max : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = circleWidth / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setStrokeWidth(circleWidth);
        paint.setColor(trackColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(primaryColor);
        canvas.drawArc(oval, -90, 360 * getRate(), false, paint);
    }

    public interface OnProgressChangeListener {
        /**
         * duration is the maximum; rate is progress / duration, from 0 to 1.
         */
        void onChange(int duration, int progress, float rate);
    }
}
