/*
 * Builds the object graph for the exam list activity. Bindings marked ActivityScope in
 * WeDreamExamListProvidesModule are created once per built component, and anything else comes from
 * AppComponent.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamExamListProvidesModule
import com.weibo.wbalk.mvp.contract.WeDreamExamListContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamListActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamExamListProvidesModule::class])
interface WeDreamExamListComponent {
    fun inject(activity: WeDreamExamListActivity?)

    @Component.Builder
    interface Builder {
        // Puts the caller's view into the graph, so any binding here can take
        // WeDreamExamListContract.View as a dependency.
        @BindsInstance
        fun view(view: WeDreamExamListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamExamListComponent
    }
}
