/*
 * Wires PlanetListActivity's fields using PlanetListProvidesModule, the objects AppComponent
 * exposes, and the view given to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.PlanetListProvidesModule
import com.weibo.wbalk.mvp.contract.PlanetListContract
import com.weibo.wbalk.mvp.ui.activity.PlanetListActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [PlanetListProvidesModule::class])
interface PlanetListComponent {
    fun inject(activity: PlanetListActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: PlanetListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): PlanetListComponent
    }
}
