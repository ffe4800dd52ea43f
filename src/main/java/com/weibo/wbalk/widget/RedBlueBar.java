/*
 * Draws a two-colour horizontal bar split at a stored ratio, with the blue part on the left and
 * the red part on the right. setRatio clamps the ratio and calls invalidate. onDraw then
 * recomputes the split point as mRatio * getWidth() on every pass and offsets both parts by half
 * the gap, so the two slanted inner edges face each other across a diagonal space. Each part is
 * built from a half-circle end cap, a rectangle and a triangle path. Until setRatio is first
 * called, mRatio stays 0 and nothing is drawn.
 */
package com.weibo.wbalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.weibo.wbalk.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RedBlueBar extends View {

    Path redPath;

    Path bluePath;

    Paint redPaint;
    Paint bluePaint;

    float mRatio;

    int height;

    int gap;

    Context context;

    public RedBlueBar(final Context context) {
        super(context);
        init();
    }

    public RedBlueBar(final Context context,
                      final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedBlueBar(final Context context,
                      final AttributeSet attrs,
                      final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        redPath = new Path();
        redPath.setFillType(Path.FillType.WINDING);
        bluePath = new Path();

        redPaint = new Paint();
        redPaint.setColor(getContext().getResources().getColor(R.color.orange_f8));
        redPaint.setAntiAlias(true);

        bluePaint = new Paint();
        bluePaint.setColor(getContext().getResources().getColor(R.color.blue_33));
        bluePaint.setAntiAlias(true);

        // Bar thickness is 6dp and the gap is 4dp, both converted to pixels once; every coordinate
        // in onDraw is derived from these two values.
        height = AutoSizeUtils.dp2px(getContext(), 6f);
        gap = AutoSizeUtils.dp2px(getContext(), 4f);

    }

    public void setRatio(final float ratio) {

        mRatio = ratio;

        // keep both sides visible
        if (ratio < 0.11) {
            mRatio = 0.11f;
        } else if (ratio > 0.89) {
            mRatio = 0.89f;
        }
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Only true before the first setRatio call, since the clamp never stores 0.
        if (0 == mRatio) {
            return;
        }

        // blue part: rounded left end, bar, slanted right edge
        canvas.drawArc(new RectF(1, 1, height, height), 90, 180, true, bluePaint);
        // With width 300, ratio 0.5, height 12 and gap 8, the split is at 150 and this rectangle
        // runs from x=6 (the arc's centre) to x=134.
        canvas.drawRect(height / 2, 1, (mRatio * getWidth()) - height - (gap / 2.0f), height, bluePaint);

        bluePath.reset();
        // The triangle here is (134,1), (146,1), (134,12), which slants the blue end from upper
        // right to lower left.
        bluePath.moveTo((mRatio * getWidth()) - height - (gap / 2.0f), 1);
        bluePath.lineTo((mRatio * getWidth() - (gap / 2.0f)), 1);
        bluePath.lineTo((mRatio * getWidth()) - height - (gap / 2.0f), height);
        bluePath.close();
        canvas.drawPath(bluePath, bluePaint);


        // red part: rounded right end, bar, slanted left edge
        canvas.drawArc(new RectF(getWidth() - height, 1, getWidth(), height),270, 180, true,redPaint);
        // With the same numbers the red rectangle starts at 150+12-4=158, and its triangle
        // (158,1), (158,12), (146,12) runs parallel to the blue slant, 12px away.
        canvas.drawRect(getWidth() * mRatio + height - (gap / 2.0f), 1, getWidth() - (height / 2.0f), height, redPaint);

        redPath.reset();
        redPath.moveTo(getWidth() * mRatio + height - (gap / 2.0f), 1);
        redPath.lineTo(getWidth() * mRatio + height - (gap / 2.0f), height);
        redPath.lineTo(mRatio * getWidth() - (gap / 2.0f), height);
        redPath.close();
        canvas.drawPath(redPath, redPaint);

    }
}
