/*
 * Dagger component for the home activity. AppComponent supplies the shared dependencies, and
 * WeDreamHomeModule supplies the screen's own bindings, with scoped ones kept per component
 * instance.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamHomeModule
import com.weibo.wbalk.mvp.contract.WeDreamHomeContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamHomeActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamHomeModule::class])
interface WeDreamHomeComponent {
    /**
     * Injects into the activity's fields, so the component must already be built.
     */
    fun inject(activity: WeDreamHomeActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamHomeContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamHomeComponent
    }
}
