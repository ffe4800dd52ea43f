/*
 * Declares the activity-scoped injector that supplies LessonDetailActivity from LessonDetailModule
 * and AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.LessonDetailModule;
import com.weibo.wbalk.mvp.contract.LessonDetailContract;
import com.weibo.wbalk.mvp.ui.activity.LessonDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LessonDetailModule.class)
public interface LessonDetailComponent {
    void inject(LessonDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here becomes the LessonDetailContract.View binding for
         * LessonDetailModule; build needs this and appComponent set.
         */
        @BindsInstance
        Builder view(LessonDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        LessonDetailComponent build();
    }
}
