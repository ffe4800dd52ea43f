/*
 * Wires PlanetNoteDetailActivity's fields from PlanetNoteDetailProvidesModule, from AppComponent's
 * exposed objects, and from the builder's view.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.PlanetNoteDetailProvidesModule
import com.weibo.wbalk.mvp.contract.PlanetNoteDetailContract
import com.weibo.wbalk.mvp.ui.activity.PlanetNoteDetailActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [PlanetNoteDetailProvidesModule::class])
interface PlanetNoteDetailComponent {
    fun inject(activity: PlanetNoteDetailActivity?)

    /**
     * The bound view answers requests for PlanetNoteDetailContract.View. build() requires both
     * view and appComponent to be set.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: PlanetNoteDetailContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): PlanetNoteDetailComponent
    }
}
