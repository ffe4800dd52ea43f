/*
 * Draws a translucent dim layer over the whole view, leaving a clear rectangular window that is
 * 188dp tall and runs from 16dp to 359dp across, starting at a vertical offset set by the caller.
 * setYPosition moves the window and triggers a redraw, and no mask is drawn while the offset is
 * zero or negative.
 */
package com.weibo.wbalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jess.arms.utils.DeviceUtils;
import com.weibo.wbalk.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChartMask extends View {

    /**
     * Window top in pixels. While it is 0 the view draws nothing.
     */
    int yPosition = 0;
    int height = AutoSizeUtils.dp2px(getContext(), 188);
    int backHeight = (int)DeviceUtils.getScreenHeight(getContext()) + DeviceUtils.getStatusBarHeight(getContext());
    int width = AutoSizeUtils.dp2px(getContext(), 343);
    int backWidth = (int)DeviceUtils.getScreenWidth(getContext());
    int left = AutoSizeUtils.dp2px(getContext(), 16);
    int right = AutoSizeUtils.dp2px(getContext(), 359);

    Paint backgroundPaint = new Paint();
    Rect background = new Rect();

    public ChartMask(Context context) {
        this(context, null);
    }

    public ChartMask(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartMask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The single paint is set up once here and reused for all four strips.
        backgroundPaint.setColor(getContext().getResources().getColor(R.color.translucent_45));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Four strips surround the window: a full-width band above it, side bands to the left of
        // left and to the right of right, and a full-width band below it. With yPosition of 100,
        // the side bands run from 100 down to 100 plus height. The right edges use getRight(), the
        // view's position in its parent, rather than its own width.
        if(yPosition > 0){
            background.left = 0;
            background.top = 0;
            background.right = getRight();
            background.bottom = yPosition;
            canvas.drawRect(background,backgroundPaint);

            background.top = yPosition;
            background.left = 0;
            background.right = left;
            background.bottom = yPosition + height;
            canvas.drawRect(background,backgroundPaint);

            background.top = yPosition;
            background.left = right;
            background.right = getRight();
            background.bottom = yPosition + height;
            canvas.drawRect(background,backgroundPaint);

            background.top = yPosition + height;
            background.left = 0;
            background.right = getRight();
            background.bottom = getHeight();
            canvas.drawRect(background,backgroundPaint);
        }

    }

    public int getyPosition() {
        return yPosition;
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public ChartMask setYPosition(int yPosition) {
        this.yPosition = yPosition;
        invalidate();
        return this;
    }
}
