/*
 * Builds in code a full-screen, black, vertical stack centred on the player: a white message and,
 * 12 dp below it, a white-outlined button. Callers fill both through setMessage and
 * setButtonTextAndAction. Until then the button has no text and no listener.
 */
package com.weibo.wbalk.widget.videoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message over the player with one button under it (for example an error and "retry"), on a
 * black background covering the player.
 */
public class StatusView extends LinearLayout {

    private final TextView mMessage;
    private final TextView mButton;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        // Clickable, so touches on this covering view are consumed here instead of reaching the
        // player beneath it.
        setClickable(true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The sizes below are given in dp and turned into pixels by this factor, truncated to
        // whole pixels. At density 3 the button gets 48 px side padding, 18 px top and bottom
        // padding, a 3 px stroke and a 36 px top margin. At density 1.5 the stroke is 1 px.
        float density = getResources().getDisplayMetrics().density;

        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mButton = new TextView(context);
        mButton.setTextColor(Color.WHITE);
        mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padH = (int) (16 * density);
        int padV = (int) (6 * density);
        mButton.setPadding(padH, padV, padH, padV);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) density, Color.WHITE);
        border.setCornerRadius(4 * density);
        mButton.setBackground(border);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (12 * density);
        addView(mButton, lp);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void setButtonTextAndAction(String text, OnClickListener listener) {
        mButton.setText(text);
        mButton.setOnClickListener(listener);
    }
}
