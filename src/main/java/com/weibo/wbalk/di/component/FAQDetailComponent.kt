/*
 * Dagger graph injecting FAQDetailActivity from FAQDetailModule and the bindings AppComponent
 * exposes; supply both builder inputs, call build, then pass the activity to inject.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.FAQDetailModule
import com.weibo.wbalk.mvp.contract.FAQDetailContract
import com.weibo.wbalk.mvp.ui.activity.FAQDetailActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [FAQDetailModule::class])
interface FAQDetailComponent {
    fun inject(activity: FAQDetailActivity?)

    @Component.Builder
    interface Builder {
        // Binds this exact view instance for the module's providers to use.
        @BindsInstance
        fun view(view: FAQDetailContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder
        fun build(): FAQDetailComponent
    }
}
