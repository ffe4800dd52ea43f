/*
 * Dagger component for the quiz entry activity. After the Builder receives the view and
 * AppComponent, inject delivers the bindings of WeDreamQuizEntryModule to the activity.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamQuizEntryModule
import com.weibo.wbalk.mvp.contract.WeDreamQuizEntryContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamQuizEntryActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamQuizEntryModule::class])
interface WeDreamQuizEntryComponent {
    fun inject(activity: WeDreamQuizEntryActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamQuizEntryContract.View?): Builder

        // Required dependency. The graph reads shared, app-wide provisions through it, and build()
        // fails without it.
        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamQuizEntryComponent
    }
}
