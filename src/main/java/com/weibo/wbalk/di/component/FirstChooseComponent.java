/*
 * Declares the activity-scoped injector that FirstChooseActivity and IndustryChooseActivity share,
 * using FirstChooseModule and AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.FirstChooseModule;
import com.weibo.wbalk.mvp.contract.FirstChooseContract;
import com.weibo.wbalk.mvp.ui.activity.FirstChooseActivity;
import com.weibo.wbalk.mvp.ui.activity.IndustryChooseActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FirstChooseModule.class)
public interface FirstChooseComponent {
    void inject(FirstChooseActivity activity);
    /**
     * IndustryChooseActivity uses the same module, so it has to provide a FirstChooseContract.View
     * when it builds this component.
     */
    void inject(IndustryChooseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view as an instance for FirstChooseModule; build needs this and
         * appComponent set.
         */
        @BindsInstance
        Builder view(FirstChooseContract.View view);

        Builder appComponent(AppComponent appComponent);

        FirstChooseComponent build();
    }
}
