/*
 * Dagger component injecting HotBlogFragment, using HotBlogProvidesModule and the bindings
 * AppComponent exposes; build through the builder, then call inject with the fragment.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.HotBlogProvidesModule
import com.weibo.wbalk.mvp.contract.HotBlogContract
import com.weibo.wbalk.mvp.ui.fragment.HotBlogFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [HotBlogProvidesModule::class])
interface HotBlogComponent {
    fun inject(fragment: HotBlogFragment?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        @BindsInstance
        fun view(view: HotBlogContract.View?): Builder
        fun build(): HotBlogComponent
    }
}
