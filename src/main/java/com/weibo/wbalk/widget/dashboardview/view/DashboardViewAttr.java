/*
 * Reads every DashboardView styleable attribute once in the constructor and keeps the results as
 * final values behind getters. Unset sizes fall back to sp or dp defaults converted to pixels by
 * AutoSizeUtils, and unset colours fall back to colour resources, most of them the shared pointer
 * colour. The TypedArray is recycled at the end of the constructor, so nothing read later depends
 * on it.
 */
package com.weibo.wbalk.widget.dashboardview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.weibo.wbalk.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * DashboardView 的样式属性（R.styleable.DashboardView），未设置的取默认值。
 */
public class DashboardViewAttr {
    private final int tickStrColor;
    private final int tickStrSize;
    /**
     * Null when the attribute is not set, because getTextArray has no default.
     */
    private final CharSequence[] tickStrArray;
    private final int mTextSize;
    private final int textColor;
    /**
     * Never null: a missing attribute becomes an empty string.
     */
    private final String mText;
    private final int progressStrokeWidth;
    private final String unit;
    private final int background;
    private final int startColor;
    private final int endColor;
    private final float startNumber;
    private final float maxNumber;
    private final int progressColor;
    private final int circleColor;
    private final int padding;

    public DashboardViewAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DashboardView, defStyleAttr, 0);
        // Resolved once and used as the default for the start, end, progress and circle colours.
        int pointer = context.getResources().getColor(R.color.creative_blog_dash_board_pointer);
        tickStrColor = ta.getColor(R.styleable.DashboardView_dv_tikeStrColor, context.getResources().getColor(R.color.creative_blog_dash_board_scale));
        // The 10 sp default is converted to pixels for the current screen.
        tickStrSize = ta.getDimensionPixelSize(R.styleable.DashboardView_dv_tikeStrSize, AutoSizeUtils.sp2px(context, 10));
        tickStrArray = ta.getTextArray(R.styleable.DashboardView_dv_tikeStrArray);
        mTextSize = ta.getDimensionPixelSize(R.styleable.DashboardView_dv_textSize, AutoSizeUtils.sp2px(context, 15));
        textColor = ta.getColor(R.styleable.DashboardView_dv_textColor, context.getResources().getColor(R.color.creative_blog_dash_board_title));
        String text = ta.getString(R.styleable.DashboardView_dv_text);
        mText = text == null ? "" : text;
        // The stroke width default is 8 dp, converted to pixels.
        progressStrokeWidth = ta.getDimensionPixelSize(R.styleable.DashboardView_dv_progressStrokeWidth, AutoSizeUtils.dp2px(context, 8));
        String unitText = ta.getString(R.styleable.DashboardView_dv_unit);
        unit = unitText == null ? "" : unitText;
        // The default 0 is a fully transparent colour.
        background = ta.getColor(R.styleable.DashboardView_dv_background, 0);
        startColor = ta.getColor(R.styleable.DashboardView_dv_startColor, pointer);
        endColor = ta.getColor(R.styleable.DashboardView_dv_endColor, pointer);
        // Without the attribute this value is -1, and maxNumber below is 1.
        startNumber = ta.getFloat(R.styleable.DashboardView_dv_startNumber, -1);
        maxNumber = ta.getFloat(R.styleable.DashboardView_dv_maxNumber, 1);
        progressColor = ta.getColor(R.styleable.DashboardView_dv_progressColor, pointer);
        circleColor = ta.getColor(R.styleable.DashboardView_dv_circleColor, pointer);
        padding = ta.getDimensionPixelSize(R.styleable.DashboardView_dv_padding, 0);
        // Must come after the last read; the array cannot be read once recycled.
        ta.recycle();
    }

    public int getTickStrColor() {
        return tickStrColor;
    }

    public int getTickStrSize() {
        return tickStrSize;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show here too.
     */
    public CharSequence[] getTickStrArray() {
        return tickStrArray;
    }

    public int getmTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getmText() {
        return mText;
    }

    public int getProgressStrokeWidth() {
        return progressStrokeWidth;
    }

    public String getUnit() {
        return unit;
    }

    public int getBackground() {
        return background;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public float getStartNumber() {
        return startNumber;
    }

    public float getMaxNumber() {
        return maxNumber;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getPadding() {
        return padding;
    }
}
