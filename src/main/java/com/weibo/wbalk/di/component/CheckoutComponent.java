/*
 * Dagger component shared by CheckoutActivity and WXPayEntryActivity, so both can be injected from
 * one graph of CheckoutModule, AppComponent and the bound CheckoutContract.View.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.CheckoutModule;
import com.weibo.wbalk.mvp.contract.CheckoutContract;
import com.weibo.wbalk.mvp.ui.activity.CheckoutActivity;
import com.weibo.wbalk.wxapi.WXPayEntryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CheckoutModule.class, dependencies = AppComponent.class)
public interface CheckoutComponent {
    void inject(CheckoutActivity activity);

    /**
     * Second injection target: WXPayEntryActivity draws its fields from this same graph, so
     * building for it also needs a CheckoutContract.View.
     */
    void inject(WXPayEntryActivity wxPayEntryActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CheckoutContract.View view);

        Builder appComponent(AppComponent appComponent);

        CheckoutComponent build();
    }
}
