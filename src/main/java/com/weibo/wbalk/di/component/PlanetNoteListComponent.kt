/*
 * Injects PlanetNoteListActivity using PlanetNoteListProvidesModule, what AppComponent exposes,
 * and the view handed to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.PlanetNoteListProvidesModule
import com.weibo.wbalk.mvp.contract.PlanetNoteListContract
import com.weibo.wbalk.mvp.ui.activity.PlanetNoteListActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [PlanetNoteListProvidesModule::class])
interface PlanetNoteListComponent {
    fun inject(activity: PlanetNoteListActivity?)

    /**
     * Both setters must be called before build(). Scoped bindings are cached once per component
     * instance.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: PlanetNoteListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): PlanetNoteListComponent
    }
}
