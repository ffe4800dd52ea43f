/*
 * Declares the activity-scoped injector that supplies OfflineCacheActivity from OfflineCacheModule
 * and AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.OfflineCacheModule;
import com.weibo.wbalk.mvp.contract.OfflineCacheContract;
import com.weibo.wbalk.mvp.ui.activity.OfflineCacheActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OfflineCacheModule.class)
public interface OfflineCacheComponent {
    void inject(OfflineCacheActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view set here becomes the OfflineCacheContract.View binding for OfflineCacheModule;
         * build needs this and appComponent set.
         */
        @BindsInstance
        Builder view(OfflineCacheContract.View view);

        Builder appComponent(AppComponent appComponent);

        OfflineCacheComponent build();
    }
}
