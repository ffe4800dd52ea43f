/*
 * Dagger component for the weekly detail activity. It combines WeeklyDetailModule with
 * AppComponent's exposed bindings and injects them into the activity.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeeklyDetailModule
import com.weibo.wbalk.mvp.contract.WeeklyDetailContract
import com.weibo.wbalk.mvp.ui.activity.WeeklyDetailActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeeklyDetailModule::class])
interface WeeklyDetailComponent {
    fun inject(activity: WeeklyDetailActivity?)

    @Component.Builder
    interface Builder {
        // The given view becomes the binding for WeeklyDetailContract.View within this component.
        @BindsInstance
        fun view(view: WeeklyDetailContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeeklyDetailComponent
    }
}
