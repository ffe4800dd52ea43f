/*
 * Wires WeDreamCourseDetailActivity's fields from WeDreamCourseDetailModule, from AppComponent's
 * exposed objects, and from the view given to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamCourseDetailModule
import com.weibo.wbalk.mvp.contract.WeDreamCourseDetailContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamCourseDetailActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamCourseDetailModule::class])
interface WeDreamCourseDetailComponent {
    fun inject(activity: WeDreamCourseDetailActivity?)

    /**
     * The bound view is what every request for WeDreamCourseDetailContract.View receives. build()
     * requires both setters to have run.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamCourseDetailContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamCourseDetailComponent
    }
}
