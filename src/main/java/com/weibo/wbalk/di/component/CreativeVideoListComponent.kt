/*
 * Dagger component that injects CreativeVideoListFragment from CreativeVideoListProvidesModule
 * plus AppComponent's exposed bindings; set both builder inputs, build, then call inject with the
 * fragment.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.CreativeVideoListProvidesModule
import com.weibo.wbalk.mvp.contract.CreativeVideoListContract
import com.weibo.wbalk.mvp.ui.fragment.CreativeVideoListFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [CreativeVideoListProvidesModule::class])
interface CreativeVideoListComponent {
    fun inject(fragment: CreativeVideoListFragment?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        @BindsInstance
        fun view(view: CreativeVideoListContract.View?): Builder
        fun build(): CreativeVideoListComponent
    }
}
