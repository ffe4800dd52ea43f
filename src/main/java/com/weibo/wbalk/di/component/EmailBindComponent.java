/*
 * Declares the activity-scoped injector that EmailBindActivity and SettingBindActivity share, fed
 * by EmailBindModule and AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.EmailBindModule;
import com.weibo.wbalk.mvp.contract.EmailBindContract;
import com.weibo.wbalk.mvp.ui.activity.EmailBindActivity;
import com.weibo.wbalk.mvp.ui.activity.SettingBindActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EmailBindModule.class)
public interface EmailBindComponent {
    void inject(EmailBindActivity activity);

    /**
     * SettingBindActivity is injected from the same EmailBindModule bindings, so it must supply an
     * EmailBindContract.View too.
     */
    void inject(SettingBindActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view is what EmailBindModule bindings receive as EmailBindContract.View; build
         * requires it and appComponent.
         */
        @BindsInstance
        Builder view(EmailBindContract.View view);

        Builder appComponent(AppComponent appComponent);

        EmailBindComponent build();
    }
}
