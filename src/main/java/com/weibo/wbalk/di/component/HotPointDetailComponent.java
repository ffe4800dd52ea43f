/*
 * Declares the activity-scoped injector that supplies HotPointDetailActivity from
 * HotPointDetailModule and AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.HotPointDetailModule;
import com.weibo.wbalk.mvp.contract.HotPointDetailContract;
import com.weibo.wbalk.mvp.ui.activity.HotPointDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HotPointDetailModule.class)
public interface HotPointDetailComponent {
    void inject(HotPointDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view set here is what HotPointDetailModule bindings receive as
         * HotPointDetailContract.View; build needs this and appComponent set.
         */
        @BindsInstance
        Builder view(HotPointDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        HotPointDetailComponent build();
    }
}
