/*
 * Declares the activity-scoped injector that supplies ExamActivity from ExamDetailModule and
 * AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.ExamDetailModule;
import com.weibo.wbalk.mvp.contract.ExamDetailContract;
import com.weibo.wbalk.mvp.ui.activity.ExamActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExamDetailModule.class)
public interface ExamDetailComponent {
    void inject(ExamActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here becomes the ExamDetailContract.View binding for ExamDetailModule;
         * build needs this and appComponent set.
         */
        @BindsInstance
        Builder view(ExamDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExamDetailComponent build();
    }
}
