/*
 * Injects PlanetMyNoteActivity. With no module, it can use only the builder's view, what
 * AppComponent exposes, and classes with @Inject constructors.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.mvp.contract.PlanetMyNoteContract
import com.weibo.wbalk.mvp.ui.activity.PlanetMyNoteActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface PlanetMyNoteComponent {
    fun inject(activity: PlanetMyNoteActivity?)

    /**
     * Every request for PlanetMyNoteContract.View receives this same view object.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: PlanetMyNoteContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): PlanetMyNoteComponent
    }
}
