/*
 * Dagger component shared by CreativeForwardFragment and InteractiveUserPortraitFragment, both
 * injected from CreativeForwardModule and AppComponent under FragmentScope.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.CreativeForwardModule;
import com.weibo.wbalk.mvp.contract.CreativeForwardContract;
import com.weibo.wbalk.mvp.ui.fragment.CreativeForwardFragment;
import com.weibo.wbalk.mvp.ui.fragment.InteractiveUserPortraitFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CreativeForwardModule.class, dependencies = AppComponent.class)
public interface CreativeForwardComponent {
    void inject(CreativeForwardFragment fragment);

    /**
     * This second target is injected from the same graph, so it also depends on a
     * CreativeForwardContract.View being bound at build time.
     */
    void inject(InteractiveUserPortraitFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is the single CreativeForwardContract.View both inject targets see
         * within one component.
         */
        @BindsInstance
        Builder view(CreativeForwardContract.View view);

        Builder appComponent(AppComponent appComponent);

        CreativeForwardComponent build();
    }
}
