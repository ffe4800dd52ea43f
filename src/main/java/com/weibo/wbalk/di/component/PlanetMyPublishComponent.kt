/*
 * Supplies PlanetMyPublishFragment's injected fields. It draws on PlanetMyPublishProvidesModule,
 * AppComponent, and the view passed to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.PlanetMyPublishProvidesModule
import com.weibo.wbalk.mvp.contract.PlanetMyPublishContract
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyPublishFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [PlanetMyPublishProvidesModule::class])
interface PlanetMyPublishComponent {
    fun inject(fragment: PlanetMyPublishFragment?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: PlanetMyPublishContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): PlanetMyPublishComponent
    }
}
