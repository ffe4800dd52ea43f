/*
 * Dagger component for CourseListFragment, combining CourseListModule with AppComponent-provided
 * objects in fragment scope.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.CourseListModule;
import com.weibo.wbalk.mvp.contract.CourseListContract;
import com.weibo.wbalk.mvp.ui.fragment.CourseListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CourseListModule.class, dependencies = AppComponent.class)
public interface CourseListComponent {
    void inject(CourseListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance; build() needs both it and the AppComponent dependency to be set
         * first.
         */
        @BindsInstance
        Builder view(CourseListContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseListComponent build();
    }
}
