/*
 * Dagger component that injects CoursePurchasedActivity using CoursePurchasedModule and objects
 * exported by AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.CoursePurchasedModule;
import com.weibo.wbalk.mvp.contract.CoursePurchasedContract;
import com.weibo.wbalk.mvp.ui.activity.CoursePurchasedActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CoursePurchasedModule.class, dependencies = AppComponent.class)
public interface CoursePurchasedComponent {
    void inject(CoursePurchasedActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the CoursePurchasedContract.View binding; scoped objects built from it are
         * reused only within this component instance.
         */
        @BindsInstance
        Builder view(CoursePurchasedContract.View view);

        Builder appComponent(AppComponent appComponent);

        CoursePurchasedComponent build();
    }
}
