/*
 * Maps time fraction t to 1 plus a decaying sine whose period is mTension: t = 0 gives sin(-π/2) =
 * -1, so 0, and later values overshoot 1 and settle back.
 */
package com.weibo.wbalk.widget.dashboardview.Interpolator;

import android.view.animation.Interpolator;

/**
 * 属性动画  插值器
 */
public class SpringInterpolator implements Interpolator {
    private final float mTension;

    /**
     * 默认频率 0.4f
     */
    public SpringInterpolator() {
        this.mTension = 0.4f;
    }

    public SpringInterpolator(float mTension) {
        this.mTension = mTension;
    }

    @Override
    public float getInterpolation(float t) {
        return (float) (  //指数衰减的正弦函数
                Math.pow(2.0, -10.0f * t) * Math.sin((t - mTension / 4.0f) * 2.0f * Math.PI / mTension) + 1.0);
    }
}
