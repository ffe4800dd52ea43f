/*
 * Dagger component that injects CollegePurchaseActivity from CollegePurchaseModule plus app-level
 * objects obtained through AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.CollegePurchaseModule;
import com.weibo.wbalk.mvp.contract.CollegePurchaseContract;
import com.weibo.wbalk.mvp.ui.activity.CollegePurchaseActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CollegePurchaseModule.class, dependencies = AppComponent.class)
public interface CollegePurchaseComponent {
    void inject(CollegePurchaseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen's view for injection; both this and appComponent() must be called
         * before build() succeeds.
         */
        @BindsInstance
        Builder view(CollegePurchaseContract.View view);

        Builder appComponent(AppComponent appComponent);

        CollegePurchaseComponent build();
    }
}
