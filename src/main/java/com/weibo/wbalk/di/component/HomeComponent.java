/*
 * Declares the fragment-scoped injector that supplies HomeFragment from HomeModule and
 * AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.HomeModule;
import com.weibo.wbalk.mvp.contract.HomeContract;
import com.weibo.wbalk.mvp.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view as HomeContract.View for HomeModule bindings; build needs this and
         * appComponent set.
         */
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
