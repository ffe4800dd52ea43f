/*
 * Declares one activity-scoped injector for the welcome, introduction, list and result exam
 * screens, all fed by ExamModule and AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.ExamModule;
import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.ui.activity.ExamIntroductionActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamListActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamResultActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamWelcomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExamModule.class)
public interface ExamComponent {
    /**
     * All four inject methods draw on the same ExamModule graph, so each of these activities
     * builds the component with an ExamContract.View.
     */
    void inject(ExamWelcomeActivity activity);

    void inject(ExamIntroductionActivity activity);

    void inject(ExamListActivity activity);

    void inject(ExamResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view as an instance for ExamModule bindings; build needs this and
         * appComponent set.
         */
        @BindsInstance
        Builder view(ExamContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExamComponent build();
    }
}
