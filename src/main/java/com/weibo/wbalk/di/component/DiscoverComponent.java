/*
 * Declares the fragment-scoped injector that supplies DiscoverFragment from DiscoverModule
 * bindings and from what AppComponent exposes.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.DiscoverModule;
import com.weibo.wbalk.mvp.contract.DiscoverContract;
import com.weibo.wbalk.mvp.ui.fragment.DiscoverFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = DiscoverModule.class)
public interface DiscoverComponent {
    void inject(DiscoverFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view as an instance, so DiscoverModule bindings can depend on
         * DiscoverContract.View; build needs this and appComponent set.
         */
        @BindsInstance
        Builder view(DiscoverContract.View view);

        Builder appComponent(AppComponent appComponent);

        DiscoverComponent build();
    }
}
