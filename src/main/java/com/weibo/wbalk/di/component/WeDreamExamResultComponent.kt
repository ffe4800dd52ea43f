/*
 * Activity-scoped Dagger component for the exam result activity. Its graph is
 * WeDreamExamResultModule plus AppComponent's exposed bindings, and calling inject hands the
 * results to the activity's fields.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamExamResultModule
import com.weibo.wbalk.mvp.contract.WeDreamExamResultContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamResultActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamExamResultModule::class])
interface WeDreamExamResultComponent {
    fun inject(activity: WeDreamExamResultActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamExamResultContract.View?): Builder

        // Required before build(). Without it, the provisions AppComponent exposes are not
        // available to this graph.
        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamExamResultComponent
    }
}
