/*
 * Dagger graph for the quiz result activity. The Builder takes the view and AppComponent, and
 * inject hands the bindings of WeDreamQuizResultProvidesModule to the activity.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamQuizResultProvidesModule
import com.weibo.wbalk.mvp.contract.WeDreamQuizResultContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamQuizResultActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamQuizResultProvidesModule::class])
interface WeDreamQuizResultComponent {
    fun inject(activity: WeDreamQuizResultActivity?)

    @Component.Builder
    interface Builder {
        // Adds the view instance to the graph, so WeDreamQuizResultContract.View can be injected
        // without any provider method.
        @BindsInstance
        fun view(view: WeDreamQuizResultContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamQuizResultComponent
    }
}
