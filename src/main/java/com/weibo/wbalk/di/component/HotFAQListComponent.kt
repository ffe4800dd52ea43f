/*
 * Dagger component that injects HotFAQListActivity from HotFAQListProvidesModule plus
 * AppComponent's exposed bindings; supply both builder inputs, build, then pass the activity to
 * inject.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.HotFAQListProvidesModule
import com.weibo.wbalk.mvp.contract.HotFAQListContract
import com.weibo.wbalk.mvp.ui.activity.HotFAQListActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [HotFAQListProvidesModule::class])
interface HotFAQListComponent {
    fun inject(activity: HotFAQListActivity?)

    @Component.Builder
    interface Builder {
        // As a component dependency, only AppComponent's provision methods reach this graph.
        fun appComponent(appComponent: AppComponent?): Builder

        @BindsInstance
        fun view(view: HotFAQListContract.View?): Builder
        fun build(): HotFAQListComponent
    }
}
