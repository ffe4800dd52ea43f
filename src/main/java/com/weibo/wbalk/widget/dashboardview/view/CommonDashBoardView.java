/*
 * Draws a ring gauge: a full background circle inset by PADDING pixels, a coloured arc from 12
 * o'clock covering sweepRatio percent of the circle, and a small label. The chained setters store
 * a value and call invalidate, so the next onDraw uses it.
 */
package com.weibo.wbalk.widget.dashboardview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weibo.wbalk.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CommonDashBoardView extends View {

    /**
     * 画圆弧的画笔
     */
    Paint mPaint;
    Paint mTextPaint;
    final float PADDING = 10;
    /**
     * Percent of the full circle, 0 to 100; 60 sweeps 216 degrees.
     */
    float sweepRatio = 60;
    String mText = "5%";
    /**
     * Instance initializers run after View's constructor, so getContext already returns the passed
     * context here.
     */
    int color = getContext().getResources().getColor(R.color.blue_33);

    public CommonDashBoardView(Context context) {
        this(context, null);
    }

    public CommonDashBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDashBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(AutoSizeUtils.dp2px(getContext(), 4)); // 画笔宽度
        mPaint.setStrokeCap(Paint.Cap.ROUND);// 画笔帽子风格  设置线帽（笔画头部的装饰）的样式  圆形
        mPaint.setAntiAlias(true);// 抗锯齿
        mPaint.setStyle(Paint.Style.STROKE);// 画笔样式，描边
        mTextPaint = new Paint();
        mTextPaint.setStrokeWidth(1);
        mTextPaint.setColor(getContext().getResources().getColor(R.color.gray_36));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(AutoSizeUtils.sp2px(getContext(), 12));
    }

    //分两个圆弧绘制
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画圆弧
        mPaint.setColor(getContext().getResources().getColor(R.color.gray_ef));
        //先画整个底部圆环
        canvas.drawArc(PADDING, PADDING, getWidth() - PADDING, getHeight() - PADDING, -90, 360, false, mPaint);
        //设置颜色, 画顶层的进度
        mPaint.setColor(color);

        // Clockwise from -90 (12 o'clock): sweepRatio 60 gives 60 * 360 / 100 = 216 degrees.
        canvas.drawArc(PADDING, PADDING, getWidth() - PADDING, getHeight() - PADDING, -90, sweepRatio * 360 / 100, false, mPaint);
        // 文本
        canvas.drawText(mText, AutoSizeUtils.dp2px(getContext(), 20), AutoSizeUtils.dp2px(getContext(), 24), mTextPaint);
    }

    /**
     * A null argument throws NullPointerException when unboxed.
     */
    public CommonDashBoardView setSweepRatio(Float sweepRatio) {
        this.sweepRatio = sweepRatio;
        invalidate();
        return this;
    }

    public CommonDashBoardView setText(String text) {
        this.mText = text;
        invalidate();
        return this;
    }

    public CommonDashBoardView setColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }
}
