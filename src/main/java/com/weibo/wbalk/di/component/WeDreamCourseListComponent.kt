/*
 * Injects WeDreamCourseListActivity with objects drawn from WeDreamCourseListProvidesModule,
 * AppComponent, and the view passed to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamCourseListProvidesModule
import com.weibo.wbalk.mvp.contract.WeDreamCourseListContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamCourseListActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamCourseListProvidesModule::class])
interface WeDreamCourseListComponent {
    fun inject(activity: WeDreamCourseListActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamCourseListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamCourseListComponent
    }
}
