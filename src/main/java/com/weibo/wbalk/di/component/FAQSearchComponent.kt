/*
 * Dagger component that injects FAQSearchActivity with FAQSearchProvidesModule and AppComponent's
 * exposed bindings; set both builder inputs before build, then call inject.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.FAQSearchProvidesModule
import com.weibo.wbalk.mvp.contract.FAQSearchContract
import com.weibo.wbalk.mvp.ui.activity.FAQSearchActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [FAQSearchProvidesModule::class])
interface FAQSearchComponent {
    fun inject(activity: FAQSearchActivity?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        // Adds the view to the graph so providers needing FAQSearchContract.View receive this
        // instance.
        @BindsInstance
        fun view(view: FAQSearchContract.View?): Builder
        fun build(): FAQSearchComponent
    }
}
