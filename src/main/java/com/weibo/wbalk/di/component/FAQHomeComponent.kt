/*
 * Dagger component for FAQHomeActivity, combining FAQHomeModule with the bindings AppComponent
 * exposes; the builder takes AppComponent and the view, build creates the graph, and inject fills
 * the activity.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.FAQHomeModule
import com.weibo.wbalk.mvp.contract.FAQHomeContract
import com.weibo.wbalk.mvp.ui.activity.FAQHomeActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [FAQHomeModule::class])
interface FAQHomeComponent {
    fun inject(activity: FAQHomeActivity?)

    @Component.Builder
    interface Builder {
        // build() throws if this is never called.
        fun appComponent(appComponent: AppComponent?): Builder

        @BindsInstance
        fun view(view: FAQHomeContract.View?): Builder
        fun build(): FAQHomeComponent
    }
}
