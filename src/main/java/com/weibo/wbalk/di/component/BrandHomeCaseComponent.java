/*
 * Dagger component for BrandHomeCaseFragment whose fragment-scoped bindings come from
 * BrandHomeCaseModule and whose app-level objects come from AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.BrandHomeCaseModule;
import com.weibo.wbalk.mvp.contract.BrandHomeCaseContract;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeCaseFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BrandHomeCaseModule.class, dependencies = AppComponent.class)
public interface BrandHomeCaseComponent {
    void inject(BrandHomeCaseFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds this view instance so module providers and the presenter can receive it; each
         * built component holds exactly one view.
         */
        @BindsInstance
        Builder view(BrandHomeCaseContract.View view);

        Builder appComponent(AppComponent appComponent);

        BrandHomeCaseComponent build();
    }
}
