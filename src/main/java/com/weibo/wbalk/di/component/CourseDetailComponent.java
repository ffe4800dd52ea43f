/*
 * Dagger component that fills CourseDetailActivity's injected members from CourseDetailModule and
 * from AppComponent's provisions.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.CourseDetailModule;
import com.weibo.wbalk.mvp.contract.CourseDetailContract;
import com.weibo.wbalk.mvp.ui.activity.CourseDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CourseDetailModule.class, dependencies = AppComponent.class)
public interface CourseDetailComponent {
    void inject(CourseDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view supplied here is what CourseDetailModule and the presenter receive as
         * CourseDetailContract.View.
         */
        @BindsInstance
        Builder view(CourseDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseDetailComponent build();
    }
}
