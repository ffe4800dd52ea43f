/*
 * Dagger component for CreativeBlogListFragment, fed by CreativeBlogListProvidesModule and
 * AppComponent; the builder needs the AppComponent and the contract view before build, and inject
 * then populates the fragment.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.CreativeBlogListProvidesModule
import com.weibo.wbalk.mvp.contract.CreativeBlogListContract
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogListFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [CreativeBlogListProvidesModule::class])
interface CreativeBlogListComponent {
    fun inject(fragment: CreativeBlogListFragment?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        // Binds the caller's view instance so providers can receive it.
        @BindsInstance
        fun view(view: CreativeBlogListContract.View?): Builder
        fun build(): CreativeBlogListComponent
    }
}
