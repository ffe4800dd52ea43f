/*
 * Keeps a single FrameLayout container built on the application context and moves it into the
 * content view of each activity as that activity resumes. The lifecycle callbacks are registered
 * once, in the private constructor, so get must first be called after the application exists, when
 * EnContext.get is no longer null. add fills the container and attaches it to the top activity at
 * once; remove drops the container so later resumes do nothing until the next add.
 */
package com.weibo.wbalk.widget.floatingview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.integration.AppManager;

/**
 * One view floating over every screen of the app: add puts a view into a container laid over the
 * bottom of the current activity's content, and the container moves to each activity as it comes
 * to the front, until remove takes it away.
 */
public class FloatingView {

    /**
     * Created lazily by get and kept for the life of the process.
     */
    private static FloatingView sInstance;

    /**
     * Null before the first add and after remove; attach does nothing while it is null.
     */
    private FrameLayout mContainer;

    public static synchronized FloatingView get() {
        if (sInstance == null) {
            sInstance = new FloatingView();
        }
        return sInstance;
    }

    private FloatingView() {
        ((Application) EnContext.get().getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                attach(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Detaches only when the destroyed activity holds the container, so destroying an
                // activity in the background leaves it where it is.
                if (mContainer != null && mContainer.getParent() == activity.findViewById(android.R.id.content)) {
                    detach();
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    /**
     * The container of the floating view, or null while nothing floats.
     */
    public FrameLayout getView() {
        return mContainer;
    }

    /**
     * Floats view over the front activity, in place of what floated before.
     */
    public FloatingView add(View view) {
        if (mContainer == null) {
            // The application context keeps the container from holding on to any one activity.
            mContainer = new FrameLayout(EnContext.get());
        }
        // Adding the view that already floats leaves the children as they are but still attaches
        // the container.
        if (view.getParent() != mContainer) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Any earlier floating view is removed, so the container holds one child at most.
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
        // The top activity may be null; the container then waits for the next resume.
        attach(AppManager.getAppManager().getTopActivity());
        return this;
    }

    public FloatingView remove() {
        detach();
        // Clearing the field makes later resumes skip attach, and the next add builds a fresh
        // container.
        mContainer = null;
        return this;
    }

    private void attach(Activity activity) {
        if (mContainer == null || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Skips the remove and re-add when the same activity resumes again.
        if (content == null || mContainer.getParent() == content) {
            return;
        }
        detach();
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        // The margins are in dp: at a density of 3 the container sits 36 px from the start edge
        // and 240 px above the bottom.
        lp.setMargins((int) (12 * density), 0, 0, (int) (80 * density));
        content.addView(mContainer, lp);
    }

    private void detach() {
        // The field stays set, so attach can put the container into another activity afterwards.
        if (mContainer != null && mContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
    }
}
