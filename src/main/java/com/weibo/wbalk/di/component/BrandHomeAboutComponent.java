/*
 * Dagger component that injects BrandHomeAboutActivity, combining BrandHomeAboutModule with the
 * bindings exposed by the app-wide AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.BrandHomeAboutModule;
import com.weibo.wbalk.mvp.contract.BrandHomeAboutContract;
import com.weibo.wbalk.mvp.ui.activity.BrandHomeAboutActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BrandHomeAboutModule.class, dependencies = AppComponent.class)
public interface BrandHomeAboutComponent {
    void inject(BrandHomeAboutActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes the BrandHomeAboutContract.View binding; build() fails
         * unless both it and the AppComponent were supplied.
         */
        @BindsInstance
        Builder view(BrandHomeAboutContract.View view);

        Builder appComponent(AppComponent appComponent);

        BrandHomeAboutComponent build();
    }
}
