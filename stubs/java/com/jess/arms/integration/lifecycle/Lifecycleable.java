// Stands in for MVPArms (com.jess.arms): a screen that publishes its lifecycle events for RxLifecycleUtils.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
