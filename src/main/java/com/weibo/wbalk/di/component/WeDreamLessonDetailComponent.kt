/*
 * Builds and injects the dependencies for the lesson detail activity. It combines AppComponent
 * with WeDreamLessonDetailModule, and the view given to the Builder becomes part of the graph.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamLessonDetailModule
import com.weibo.wbalk.mvp.contract.WeDreamLessonDetailContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamLessonDetailActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamLessonDetailModule::class])
interface WeDreamLessonDetailComponent {
    fun inject(activity: WeDreamLessonDetailActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamLessonDetailContract.View?): Builder

        // Required. build() fails if this dependency was never supplied, because the graph reads
        // shared provisions through it.
        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamLessonDetailComponent
    }
}
