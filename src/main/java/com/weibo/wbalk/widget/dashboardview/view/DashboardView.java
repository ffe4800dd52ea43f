/*
 * Draws a half-circle gauge around a fixed centre: a tick scale with optional labels, a centre
 * dot, a thin outer arc, a track with a signed progress arc from 12 o'clock, a needle, and the
 * value over a fixed title string. The shown value percent runs from -1 (left) through 0 (up) to 1
 * (right), and its sign picks the progress colour. setPercent animates percent from oldPercent
 * with a ValueAnimator whose updates redraw; the end listener records the target and clamps the
 * field to ±1. initAttr reads settings from DashboardViewAttr and runs before initPaint, whose
 * paints use progressStrokeWidth.
 */
package com.weibo.wbalk.widget.dashboardview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.widget.dashboardview.Interpolator.SpringInterpolator;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DashboardView extends View {

    private Context mContext;
    /**
     * Built in the three-argument constructor before init; initAttr and initPaint read their
     * configured values from it.
     */
    private DashboardViewAttr dashboardViewattr;

    /**
     * 最内部背景颜色
     */
    private int backgroundColor = 0;

    /**
     * 内圆弧半径
     */
    private int mInsideRadius;

    /**
     * 最大数值
     */
    private float maxNum;

    /**
     * 中心圆的半径
     */
    private int mMinCircleRadius;

    /**
     * 刻度数量
     */
    private int mTickCount;

    private String mText = "";

    private int mTextSize;

    private int mTextColor;

    /**
     * 圆弧进度条开始颜色
     */
    private int startColor;

    /**
     * 圆弧进度条结束颜色
     */
    private int endColor;

    /**
     * 开始的提示数字
     */
    private float startNum;

    private String unit = "";

    private String speed = "";

    /**进度条的粗细*/
    private int progressStrokeWidth;
    /**进度的颜色*/
    private int progressColor;
    private int circleColor;
    //外层圆弧笔刷
    private Paint paintOutCircle;
    //内层底部半圆笔刷
    private Paint paintProgressBackground;
    private Paint paintBackground;
    //数值 text 笔刷
    private Paint paintCurrentNum;
    //文本 笔刷
    private Paint paintTitle;
    //刻度 笔刷
    private Paint paintNum;
    //指针 笔刷
    private Paint paintPointer;
    private Paint paintCenterCirclePointer;
    //分两段颜色 笔刷
    private Paint paintProgress;
    //指针圆点 笔刷
    private Paint paintPointerCircle;
    private RectF rectF3;
    private RectF rectF2;
    private RectF rectF1;
    //刻度文字 笔刷
    private Paint paintTickStr;


    //刻度分组
    private int tickGroup = 3;
    //刻度底部字符
    private CharSequence[] tickStrArray = null;

    /**
     * Set in initAttr to the padding attribute, or to progressStrokeWidth + 10 when that attribute
     * is 0.
     */
    private int OFFSET = 30;
    /**
     * Arcs start at 180 degrees (9 o'clock) and sweep 180 clockwise over the top to 3 o'clock;
     * drawerNum derives its start rotation and tick step from these two values.
     */
    private int  START_ARC = 180;
    private int  DURING_ARC = 180;

    private ValueAnimator valueAnimator; //属性动画
    /**
     * percent is the value drawn, -1 to 1 once settled; oldPercent is where the next animation
     * starts, updated when a run ends or is cancelled.
     */
    float percent, oldPercent = 0; //指针偏移百分比, 指针原偏移百分比
    private long animatorDuration;
    /**
     * The default spring overshoots, so percent can briefly pass the target and ±1 mid-animation.
     */
    TimeInterpolator interpolator = new SpringInterpolator();



    public DashboardView(Context context) {
        this(context, null);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must precede init, since initAttr reads this holder.
        dashboardViewattr = new DashboardViewAttr(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        initAttr();
        initPaint();
    }



    private void initPaint() {
        paintOutCircle = new Paint();
        paintOutCircle.setAntiAlias(true);
        paintOutCircle.setStrokeWidth(AutoSizeUtils.dp2px(mContext, 1));
        paintOutCircle.setStyle(Paint.Style.STROKE);
        paintOutCircle.setColor(getResources().getColor(R.color.creative_blog_dash_board_scale));
        paintOutCircle.setDither(true);

        paintBackground = new Paint();
        paintBackground.setAntiAlias(true);
        paintBackground.setStyle(Paint.Style.FILL);
        paintBackground.setStrokeWidth(2);
        paintBackground.setDither(true);

        paintProgressBackground = new Paint();
        paintProgressBackground.setAntiAlias(true);
        paintProgressBackground.setStrokeWidth(progressStrokeWidth);
        paintProgressBackground.setStyle(Paint.Style.STROKE);
        paintProgressBackground.setColor(getResources().getColor(R.color.creative_blog_dash_board_progress_bg));
        paintProgressBackground.setDither(true);

        paintProgress = new Paint();
        paintProgress.setAntiAlias(true);
        paintProgress.setStrokeWidth(progressStrokeWidth);
        paintProgress.setStyle(Paint.Style.STROKE);
        paintProgress.setStrokeCap(Paint.Cap.ROUND);
        paintProgress.setDither(true);

        paintCenterCirclePointer = new Paint();
        paintCenterCirclePointer.setAntiAlias(true);
        paintCenterCirclePointer.setStyle(Paint.Style.FILL);
        paintCenterCirclePointer.setColor(getResources().getColor(R.color.creative_blog_dash_board_pointer));
        paintCenterCirclePointer.setDither(true);

        //数值 text
        paintCurrentNum = new Paint();
        paintCurrentNum.setAntiAlias(true);
        paintCurrentNum.setColor(getResources().getColor(R.color.creative_blog_dash_board_current_num));
        paintCurrentNum.setTextSize(AutoSizeUtils.sp2px(mContext, 22));
        paintCurrentNum.setStrokeWidth(AutoSizeUtils.dp2px(mContext, 4));
        paintCurrentNum.setStyle(Paint.Style.FILL);
        paintCurrentNum.setDither(true);

        paintTitle = new Paint();
        paintTitle.setAntiAlias(true);
        paintTitle.setColor(getResources().getColor(R.color.creative_blog_dash_board_title));
        paintTitle.setTextSize(AutoSizeUtils.sp2px(mContext, 15));
        paintTitle.setStrokeWidth(AutoSizeUtils.dp2px(mContext, 1));
        paintTitle.setStyle(Paint.Style.FILL);
        paintTitle.setDither(true);

        paintNum = new Paint();
        paintNum.setAntiAlias(true);
        paintNum.setColor(getResources().getColor(R.color.creative_blog_dash_board_scale));
        paintNum.setStrokeWidth(AutoSizeUtils.dp2px(mContext, 1));
        paintNum.setStyle(Paint.Style.FILL);
        paintNum.setDither(true);

        paintPointer = new Paint();
        paintPointer.setAntiAlias(true);
        paintPointer.setColor(getResources().getColor(R.color.creative_blog_dash_board_pointer));
        paintPointer.setStrokeWidth(AutoSizeUtils.dp2px(mContext, 2));
        paintPointer.setStyle(Paint.Style.FILL);
        paintPointer.setDither(true);

        paintPointerCircle = new Paint();
        paintPointerCircle.setAntiAlias(true);
        paintPointerCircle.setColor(getResources().getColor(R.color.creative_blog_dash_board_pointer));
        paintPointerCircle.setStyle(Paint.Style.FILL);
        paintPointerCircle.setDither(true);

        paintTickStr = new Paint();
        paintTickStr.setAntiAlias(true);
        paintTickStr.setStyle(Paint.Style.FILL);
        paintTickStr.setTextAlign(Paint.Align.LEFT);
        paintTickStr.setColor(dashboardViewattr.getTickStrColor());
        paintTickStr.setTextSize(dashboardViewattr.getTickStrSize());
    }

    private void initAttr() {
        // Track radius 82dp and centre dot radius 6dp are fixed here rather than read from
        // attributes.
        mInsideRadius = AutoSizeUtils.dp2px(mContext, 82);
        mMinCircleRadius = AutoSizeUtils.dp2px(mContext, 6);

        tickStrArray = dashboardViewattr.getTickStrArray();
        // Every fifth tick is long and may carry a label, overriding the field default of 3.
        tickGroup = 5;
        if (tickStrArray == null
                || tickStrArray.length == 0) {
            // An empty array keeps the later length checks valid; 36 unlabelled ticks give 180 /
            // 35 ≈ 5.14-degree steps, long at 0, 5, ..., 35.
            tickStrArray = new String[]{};
            mTickCount = 36;
        } else {
            // Labels land on both ends and every fifth tick: 3 labels give (3 - 1) * 5 + 1 = 11
            // ticks, labelled at 0, 5 and 10.
            mTickCount = (tickStrArray.length - 1) * tickGroup + 1;
        }

        mTextSize = dashboardViewattr.getmTextSize();
        mTextColor = dashboardViewattr.getTextColor();
        mText = dashboardViewattr.getmText();
        progressStrokeWidth = dashboardViewattr.getProgressStrokeWidth();
        unit = dashboardViewattr.getUnit();
        backgroundColor = dashboardViewattr.getBackground();
        startColor = dashboardViewattr.getStartColor();
        endColor = dashboardViewattr.getEndColor();
        startNum = dashboardViewattr.getStartNumber();
        maxNum = dashboardViewattr.getMaxNumber();
        progressColor = dashboardViewattr.getProgressColor();
        circleColor = dashboardViewattr.getCircleColor();
        if (dashboardViewattr.getPadding() == 0) {
            OFFSET = progressStrokeWidth + 10;
        } else {
            OFFSET = dashboardViewattr.getPadding();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to a fixed 283dp / 2 on both axes, independent of the measured size;
        // all later drawing is relative to this centre.
        canvas.translate(AutoSizeUtils.dp2px(mContext, 283) / 2f, AutoSizeUtils.dp2px(mContext, 283) / 2f);
        // Call order sets layering: ticks and centre dot first, then the outer arc, progress and
        // needle, and the text on top.
        drawPanel(canvas);
        drawOutArc(canvas);
        drawPointerAndProgress(canvas, percent);
        drawText(canvas, percent);
    }

    /**
     * 绘制指针, 进度
     *
     * @param canvas
     * @param percent
     */
    private void drawPointerAndProgress(Canvas canvas, float percent) {
        drawProgress(canvas, percent);
        drawerPointer(canvas, percent);
    }

    /**
     * 绘制整个仪表盘面板
     *
     * @param canvas
     */
    private void drawPanel(Canvas canvas) {
        drawerNum(canvas);
        drawInPoint(canvas);
    }
    // 绘制整个控件 的 文本
    private void drawText(Canvas canvas, float percent) {
        // Shows the float's plain text, e.g. 0.35 as "0.35", centred by offsetting half its
        // measured width, 40dp below the track top; the title sits 20dp lower.
        float textLength = paintCurrentNum.measureText(String.valueOf(percent));
        canvas.drawText(String.valueOf(percent), -textLength / 2, -mInsideRadius + AutoSizeUtils.dp2px(mContext, 40), paintCurrentNum);
        canvas.drawText("情感喜好", -paintTitle.measureText("情感喜好") / 2, -mInsideRadius + AutoSizeUtils.dp2px(mContext, 60), paintTitle);
    }

    /**
     * 绘制指针
     *
     * @param canvas
     * @param percent
     */
    private void drawerPointer(Canvas canvas, float percent) {
        rectF1 = new RectF(-mMinCircleRadius / 2f, -mMinCircleRadius / 2f, mMinCircleRadius / 2f, mMinCircleRadius / 2f);
        canvas.save();
        //核心  旋转角度
        canvas.rotate(percent * 90 - 180, 0, 0);
        // The needle stops 14dp short of the track radius.
        canvas.drawLine(0, 0, 0, mInsideRadius - AutoSizeUtils.dp2px(mContext, 14), paintPointer); // 斜线
        canvas.restore();
    }

    /**
     * 绘制指针之下的圆
     *
     * @param canvas
     */
    private void drawInPoint(Canvas canvas) {
        // Centre dot on the origin, where the needle pivots.
        canvas.drawCircle(0, 0, mMinCircleRadius, paintCenterCirclePointer);
    }

    /**
     * 绘制刻度表
     *
     * @param canvas
     */
    private void drawerNum(Canvas canvas) {
        canvas.save();
        // START_ARC 180 makes this -90, so the first tick, drawn above the centre, points to 9
        // o'clock.
        canvas.rotate(-(180 - START_ARC + 90), 0, 0);
        // Tick base sits 4dp outside the track's outer edge (radius plus half stroke), the circle
        // the outer arc also follows.
        int lineY = -mInsideRadius - progressStrokeWidth / 2 - AutoSizeUtils.dp2px(mContext, 4);
        // E.g. 11 ticks give 18° steps. A single tick gets a step of 0, as its divisor would be
        // 0.
        float duringAngle = mTickCount > 1 ? DURING_ARC / ((mTickCount - 1) * 1F) : 0;

        for (int i = 0; i < mTickCount; i++) {
            canvas.save();
            float rotate = duringAngle * i;
            canvas.rotate(rotate, 0, 0);
            //短的 刻度
            if (i != 0 && i % tickGroup != 0) {
                // paintNum is shared, so each branch sets its own colour before drawing.
                paintNum.setColor(getResources().getColor(R.color.creative_blog_dash_board_scale_short));
                /**
                 * 这里有五个参数 ：Float  startX:绘制直线起点的x坐标
                 *                  Float  startY：绘制直线起点的y坐标
                 *                  Float  stopX:绘制直线终点的x坐标
                 *                  Float  stopY:绘制直线终点的y坐标
                 *                  Paint  paint:绘制这条线用的画笔
                 */
                canvas.drawLine(0, lineY, 0, lineY - AutoSizeUtils.dp2px(mContext, 6), paintNum);
            } else { //长的刻度
                paintNum.setColor(getResources().getColor(R.color.creative_blog_dash_board_scale));
                // Long ticks reach 8dp outward, short ones 6dp.
                canvas.drawLine(0, lineY, 0, lineY - AutoSizeUtils.dp2px(mContext, 8), paintNum);
                // In this branch i % tickGroup is 0, so this only checks for a non-empty array; i
                // / tickGroup then runs 0 to length - 1.
                if (tickStrArray.length > i % tickGroup) {
                    String tickStr = tickStrArray[i / tickGroup].toString();
                    // Places the label 12dp beyond the tick: at the top (rotate 90) shifted left
                    // by half its width, otherwise nudged 2dp toward its own side, matching the
                    // alignment set below.
                    canvas.translate(
                            rotate == 90 ? -getTextViewLength(paintTickStr, tickStr) / 2 : (rotate < 90 ? AutoSizeUtils.dp2px(mContext, -2) : AutoSizeUtils.dp2px(mContext, 2)),
                            -AutoSizeUtils.dp2px(mContext, 12) + lineY);
                    // Cancels the net rotation of -90 plus rotate so the label draws upright.
                    canvas.rotate(-duringAngle * i + 90);
                    // Left-half labels right-align so they end at the anchor; the rest, including
                    // the top one already shifted by half its width, left-align.
                    paintTickStr.setTextAlign(rotate < 90 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(tickStr, 0, 0, paintTickStr);
                }
            }
            // Drops this tick's rotation and any label moves, so each tick rotates from the same
            // base.
            canvas.restore();
        }
        canvas.restore();
    }

    private float getTextViewLength(Paint paint, String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        return paint.measureText(str);
    }

    private int mTextWidth = 0;
    /**
     * 绘制进度条
     *
     * @param canvas
     * @param percent
     */
    private void drawProgress(Canvas canvas, float percent) {
        // Reset on each draw because the end of this method leaves the cap BUTT.
        paintProgressBackground.setStrokeCap(Paint.Cap.ROUND);
        //绘制背景 圆弧
        rectF2 = new RectF(-mInsideRadius, -mInsideRadius, mInsideRadius, mInsideRadius);
        /**
         * 先画整个底部半圆     再设置颜色, 画顶层的进度
         */
        canvas.drawArc(rectF2, START_ARC, DURING_ARC, false, paintProgressBackground);

        // Clamps only this local copy, so the arc never passes a quarter turn each way.
        if (percent > 1) {
            percent = 1;
        }
        if (percent < -1) {
            percent = -1;
        }

        // Zero leaves only the track.
        if (Math.abs(percent) <= 0) {
            return;
        }
        // + - 的不同颜色
        paintProgress.setColor(getResources().getColor(percent > 0 ? R.color.creative_blog_dash_board_progress_plus : R.color.creative_blog_dash_board_progress_minus));
        // Sweeps from 12 o'clock, clockwise when positive: 0.5 gives 45 degrees toward the right.
        canvas.drawArc(rectF2, -90, percent * 90, false, paintProgress);
        paintProgressBackground.setStrokeCap(Paint.Cap.BUTT);
        // Repaints the quarter on the other side of 12 o'clock in the track paint with a flat cap,
        // covering the part of the progress arc's round start cap that bulges past the top.
        canvas.drawArc(rectF2, -90, (percent > 0 ? -90 : +90), false, paintProgressBackground);
    }

    /**
     * 绘制外层圆环
     *
     * @param canvas
     */
    //最外层 有边框的 线条的圆环
    private void drawOutArc(Canvas canvas) {
        float margin = AutoSizeUtils.dp2px(mContext, 4);
        // Radius is track radius plus half stroke plus 4dp, so the 1dp outer arc runs along the
        // tick bases.
        rectF3 = new RectF(-mInsideRadius - progressStrokeWidth / 2f - margin, -mInsideRadius - progressStrokeWidth / 2f - margin, mInsideRadius + progressStrokeWidth / 2f + margin, mInsideRadius + progressStrokeWidth / 2f + margin);
        canvas.drawArc(rectF3, START_ARC, DURING_ARC, false, paintOutCircle);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Shows the last finished or cancelled-from position without invalidating; the next draw
        // picks it up.
        percent = oldPercent;   // 可见性变化时   percent 恢复为 oldPercent
    }

    public void setPercent(final float percent) {
        setAnimator(percent);
    }

    private void setAnimator(final float percent) {
        // cancel() also fires onAnimationEnd, which sets oldPercent to the cancelled run's target,
        // so oldPercent is then reset to the needle's current position for the new run.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel(); // 取消正在执行的动画
            oldPercent = this.percent;
        }
        //percent-old间隔越大, 动画越久
        animatorDuration = (long) (Math.abs(percent * 100 - oldPercent * 100)) * 30L; //动画执行时长  乘以 间隔数 的倍数
        // Animates in hundredths; the update listener divides by 100.
        valueAnimator = ValueAnimator.ofFloat(oldPercent * 100, percent * 100).setDuration(animatorDuration); // 百分比动画
        valueAnimator.setInterpolator(interpolator); // 动画时间插值器
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue() / 100;
                // Stores ALKUtils.floatFormat(value, 2) as the shown value, then redraws.
                DashboardView.this.percent = Float.valueOf(ALKUtils.floatFormat(value, 2));
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // percent here is the target argument, not the field.
                oldPercent = percent;
                // The default interpolator ends at 1 + 2^-10 · sin(4.5π) ≈ 1.001 of the change, so
                // the last frame can pass the target; the field is clamped back into ±1.
                if (DashboardView.this.percent >1) {
                    DashboardView.this.percent =1;
                    invalidate();
                }
                if (DashboardView.this.percent <-1) {
                    DashboardView.this.percent =-1;
                    invalidate();
                }
            }
        });
        valueAnimator.start();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setProgressStroke(int progressStroke) {
        // Takes dp and converts to px; both progress paints share the width, and the tick base and
        // outer arc move with it on the next draw.
        progressStrokeWidth = AutoSizeUtils.dp2px(mContext,progressStroke);
        paintProgress.setStrokeWidth(progressStrokeWidth);
        paintProgressBackground.setStrokeWidth(progressStrokeWidth);
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    /**
     * Takes effect from the next setPercent, which reads it when building the animator; a running
     * animation keeps its own.
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * This and the setters below only store the value and call no invalidate.
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartNum(float startNum) {
        this.startNum = startNum;
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }




}
