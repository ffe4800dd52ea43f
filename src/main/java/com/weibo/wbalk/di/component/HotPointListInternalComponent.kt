/*
 * Dagger component that injects HotPointListInternalFragment using
 * HotPointListInternalProvidesModule and the bindings AppComponent exposes; set both builder
 * inputs, call build, then inject the fragment.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.HotPointListInternalProvidesModule
import com.weibo.wbalk.mvp.contract.HotPointListInternalContract
import com.weibo.wbalk.mvp.ui.fragment.HotPointListInternalFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [HotPointListInternalProvidesModule::class])
interface HotPointListInternalComponent {
    fun inject(fragment: HotPointListInternalFragment?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        // Puts this view instance into the graph so providers depending on
        // HotPointListInternalContract.View get it.
        @BindsInstance
        fun view(view: HotPointListInternalContract.View?): Builder
        fun build(): HotPointListInternalComponent
    }
}
