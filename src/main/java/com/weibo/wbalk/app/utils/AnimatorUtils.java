/*
 * Starts 300 ms property animations on views: slides, fades, scaling and layout-size changes. The
 * single instance comes from getInstance(), built lazily by the holder class on first access.
 * Width and height go through ViewProxy, because ObjectAnimator finds the setter and getter from
 * the property name, and these sizes live in the view's layout params.
 */
package com.weibo.wbalk.app.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;

import com.jess.arms.utils.DeviceUtils;

public class AnimatorUtils {

    private AnimatorUtils() {

    }


    /**
     * Slides the view from rest to 80 dp right; converting dp to pixels keeps the distance
     * visually equal across screen densities.
     */
    public void moveOutToRight(View view, Context context) {
        ObjectAnimator xOut = ObjectAnimator.ofFloat(view, "translationX",
                0, DeviceUtils.dpToPixel(context, 80));
        xOut.setDuration(300);
        xOut.start();
    }

    /**
     * Runs the reverse range, 80 dp back to 0, returning a view moved by moveOutToRight to its
     * place.
     */
    public void moveOutToLeft(View view, Context context) {
        ObjectAnimator xOut = ObjectAnimator.ofFloat(view, "translationX",
                DeviceUtils.dpToPixel(context, 80), 0);
        xOut.setDuration(300);
        xOut.start();
    }

    public static AnimatorUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setAlpha(View view, float alpha) {
        setAlpha(view, alpha, null);
    }

    /**
     * Starts from the view's current alpha, so a repeated call continues from where the last one
     * left the view.
     */
    public void setAlpha(View view, float alpha, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), alpha)
                .setDuration(300);
        if (listener != null)
            animator.addListener(listener);
        animator.start();
    }

    /**
     * One start/end pair drives both axes, so the aspect ratio is kept.
     */
    public void setScale(View view, float start, float end, Animator.AnimatorListener listener) {
        setScale(view, start, end, start, end, listener);
    }

    public void setScale(View view, float scaleXStart, float scaleXEnd, float scaleYStart, float scaleYEnd, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", scaleXStart, scaleXEnd), PropertyValuesHolder.ofFloat("scaleY", scaleYStart, scaleYEnd)).setDuration(300);
        if (listener != null)
            animator.addListener(listener);
        animator.start();
    }

    /**
     * Only the end value is given, so the start is read through ViewProxy.getWidth(); a
     * MATCH_PARENT or WRAP_CONTENT param reads as its negative constant.
     */
    public void setWidth(View view, int width) {
        PropertyValuesHolder widthHolder = PropertyValuesHolder.ofInt("width", width);
        ObjectAnimator.ofPropertyValuesHolder(new ViewProxy(view), widthHolder)
                .setDuration(300).start();
    }

    /**
     * With one value, the animation starts from the view's current translationX.
     */
    public void translationX(View view, float X) {
        ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationX", X))
                .setDuration(300).start();

    }

    public void setHeight(View view, int height) {
        PropertyValuesHolder heightHolder = PropertyValuesHolder.ofInt("height", height);
        ObjectAnimator.ofPropertyValuesHolder(new ViewProxy(view), heightHolder)
                .setDuration(300).start();
    }

    private static class ViewProxy {
        private View mTarget;

        public ViewProxy(View target) {
            this.mTarget = target;
        }

        /**
         * Writing the layout param alone does not resize the view; requestLayout() makes the
         * change show on the next pass.
         */
        public void setWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public int getWidth() {
            return mTarget.getLayoutParams().width;
        }

        public void setHeight(int height) {
            mTarget.getLayoutParams().height = height;
            mTarget.requestLayout();
        }

        public int getHeight() {
            return mTarget.getLayoutParams().height;
        }
    }

    /**
     * The JVM initialises this class only on first use of INSTANCE, giving lazy, thread-safe
     * creation without locks.
     */
    private static class SingletonHolder {
        private static final AnimatorUtils INSTANCE = new AnimatorUtils();
    }


}
