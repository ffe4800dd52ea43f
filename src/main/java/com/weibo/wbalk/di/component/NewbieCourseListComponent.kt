/*
 * Injects NewbieCourseListActivity using NewbieCourseListProvidesModule, AppComponent's exposed
 * objects, and the view bound in the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.NewbieCourseListProvidesModule
import com.weibo.wbalk.mvp.contract.NewbieCourseListContract
import com.weibo.wbalk.mvp.ui.activity.NewbieCourseListActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [NewbieCourseListProvidesModule::class])
interface NewbieCourseListComponent {
    fun inject(activity: NewbieCourseListActivity?)

    /**
     * The view given here answers requests for NewbieCourseListContract.View. build() requires
     * appComponent to be set as well.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: NewbieCourseListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): NewbieCourseListComponent
    }
}
