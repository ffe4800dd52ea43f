/*
 * Dagger component for HotBootHeaderFragment, fed by HotBootHeaderProvidesModule and AppComponent;
 * the builder takes AppComponent and the contract view, build creates the graph, and inject fills
 * the fragment.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.HotBootHeaderProvidesModule
import com.weibo.wbalk.mvp.contract.HotBootHeaderContract
import com.weibo.wbalk.mvp.ui.fragment.HotBootHeaderFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [HotBootHeaderProvidesModule::class])
interface HotBootHeaderComponent {
    fun inject(fragment: HotBootHeaderFragment?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        // Binds the passed view instance for the module's providers.
        @BindsInstance
        fun view(view: HotBootHeaderContract.View?): Builder
        fun build(): HotBootHeaderComponent
    }
}
