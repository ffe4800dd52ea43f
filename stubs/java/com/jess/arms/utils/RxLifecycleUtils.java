// Stands in for MVPArms (com.jess.arms): ends a stream when the view reaches a lifecycle event.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, ActivityEvent event) {
        return bind(view, event);
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, FragmentEvent event) {
        return bind(view, event);
    }

    @SuppressWarnings("unchecked")
    private static <T, E> LifecycleTransformer<T> bind(IView view, E event) {
        // A null view also lands here and gets IllegalStateException, whereas MVPArms throws
        // NullPointerException for a null view and IllegalArgumentException for one that is not
        // lifecycleable.
        Preconditions.checkState(view instanceof Lifecycleable, "%s does not implement %s",
                view, Lifecycleable.class.getName());
        return RxLifecycle.bindUntilEvent(((Lifecycleable<E>) view).provideLifecycleSubject(), event);
    }
}
