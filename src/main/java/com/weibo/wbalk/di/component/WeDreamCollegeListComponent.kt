/*
 * Declares the activity-scoped Dagger graph for the college list screen. It takes the app-wide
 * component as a dependency, binds this screen's view, and injects the activity.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamCollegeListModule
import com.weibo.wbalk.mvp.contract.WeDreamCollegeListContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamCollegeListActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(WeDreamCollegeListModule::class), dependencies = arrayOf(AppComponent::class))
interface WeDreamCollegeListComponent {
    fun inject(activity: WeDreamCollegeListActivity)

    /**
     * build() needs both the view and the app component; the view is bound as an instance so the
     * presenter's constructor can receive it.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamCollegeListContract.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): WeDreamCollegeListComponent
    }
}
