/*
 * Declares the activity-scoped injector that supplies MainTabActivity from MainTabModule and
 * AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.MainTabModule;
import com.weibo.wbalk.mvp.contract.MainTabContract;
import com.weibo.wbalk.mvp.ui.activity.MainTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainTabModule.class)
public interface MainTabComponent {
    void inject(MainTabActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view set here becomes the MainTabContract.View binding for MainTabModule; build
         * needs this and appComponent set.
         */
        @BindsInstance
        Builder view(MainTabContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainTabComponent build();
    }
}
