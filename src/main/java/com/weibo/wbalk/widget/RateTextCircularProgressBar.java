/*
 * Stacks a CircleProgressBar that fills the view with a small icon centered on top, and forwards
 * max and progress calls to the bar. Both children are sized after addView, once FrameLayout has
 * given them its own LayoutParams type, which makes the casts valid. The view registers itself as
 * the bar's change listener, but onChange has an empty body, so progress changes trigger nothing
 * here.
 */
package com.weibo.wbalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jess.arms.utils.DeviceUtils;

/**
 * 进度条
 *
 * ================================================
 */
public class RateTextCircularProgressBar extends FrameLayout implements
    CircleProgressBar.OnProgressChangeListener {
  private CircleProgressBar mCircularProgressBar;
  private ImageView mRateText;
  private Context context;

  public RateTextCircularProgressBar(Context context) {
    super(context);
    init(context);
  }

  public RateTextCircularProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    this.mCircularProgressBar = new CircleProgressBar(getContext());
    addView(this.mCircularProgressBar);
    LayoutParams params = (LayoutParams) this.mCircularProgressBar.getLayoutParams();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    params.gravity = Gravity.CENTER;
    mCircularProgressBar.setLayoutParams(params);

    this.mRateText = new ImageView(getContext());
    addView(this.mRateText);
    LayoutParams paramsRate = (LayoutParams) this.mRateText.getLayoutParams();
    // The icon is fixed at 9 by 10 dp whatever the bar's size.
    paramsRate.width = (int) DeviceUtils.dpToPixel(context, 9);
    paramsRate.height = (int) DeviceUtils.dpToPixel(context, 10);
    paramsRate.gravity = Gravity.CENTER;
    mRateText.setLayoutParams(paramsRate);

    mCircularProgressBar.setOnProgressChangeListener(this);
  }

  public void setMax(int max) {
    mCircularProgressBar.setMax(max);
  }

  public void setProgress(int progress) {
    mCircularProgressBar.setProgress(progress);
  }

  /**
   * Exposes the inner bar for settings that this wrapper does not forward.
   */
  public CircleProgressBar getCircularProgressBar() {
    return mCircularProgressBar;
  }

  public void setImageResource(int source) {
    this.mRateText.setImageResource(source);
  }

  @Override
  public void onChange(int duration, int progress, float rate) {

  }
}
