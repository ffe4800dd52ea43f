/*
 * Injects BrandHomeReferenceFragment from BrandHomeReferenceModule and AppComponent-provided
 * objects, with FragmentScope bindings shared only within one component instance.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.BrandHomeReferenceModule;
import com.weibo.wbalk.mvp.contract.BrandHomeReferenceContract;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeReferenceFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BrandHomeReferenceModule.class, dependencies = AppComponent.class)
public interface BrandHomeReferenceComponent {
    void inject(BrandHomeReferenceFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Call view() and appComponent() before build(); the view becomes injectable as
         * BrandHomeReferenceContract.View.
         */
        @BindsInstance
        Builder view(BrandHomeReferenceContract.View view);

        Builder appComponent(AppComponent appComponent);

        BrandHomeReferenceComponent build();
    }
}
