/*
 * Dagger graph for HotPointListActivity, combining HotPointListProvidesModule with AppComponent;
 * the builder receives AppComponent and the view, build creates the graph, and inject then sets
 * the activity's injected fields.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.HotPointListProvidesModule
import com.weibo.wbalk.mvp.contract.HotPointListContract
import com.weibo.wbalk.mvp.ui.activity.HotPointListActivity
import dagger.BindsInstance
import dagger.Component

/**
 * Scoped bindings are created once per built component instance.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [HotPointListProvidesModule::class])
interface HotPointListComponent {
    fun inject(listActivity: HotPointListActivity?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        @BindsInstance
        fun view(view: HotPointListContract.View?): Builder
        fun build(): HotPointListComponent
    }
}
