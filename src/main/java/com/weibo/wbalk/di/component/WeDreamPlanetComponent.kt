/*
 * Activity-scoped graph for the planet screen. It combines WeDreamPlanetModule with what
 * AppComponent exposes, and inject fills the activity's members once the component is built.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamPlanetModule
import com.weibo.wbalk.mvp.contract.WeDreamPlanetContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamPlanetActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamPlanetModule::class])
interface WeDreamPlanetComponent {
    fun inject(activity: WeDreamPlanetActivity?)

    @Component.Builder
    interface Builder {
        // The supplied view object is the one injected wherever WeDreamPlanetContract.View is
        // needed within this graph.
        @BindsInstance
        fun view(view: WeDreamPlanetContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamPlanetComponent
    }
}
