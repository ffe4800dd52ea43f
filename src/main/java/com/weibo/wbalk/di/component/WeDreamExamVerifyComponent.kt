/*
 * Dagger graph for the exam verify activity. Build it through the Builder with the view and
 * AppComponent, then call inject so the activity receives the bindings of
 * WeDreamExamVerifyProvidesModule.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamExamVerifyProvidesModule
import com.weibo.wbalk.mvp.contract.WeDreamExamVerifyContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamVerifyActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamExamVerifyProvidesModule::class])
interface WeDreamExamVerifyComponent {
    fun inject(activity: WeDreamExamVerifyActivity?)

    @Component.Builder
    interface Builder {
        // The instance passed here is the one injected wherever WeDreamExamVerifyContract.View is
        // requested within this component.
        @BindsInstance
        fun view(view: WeDreamExamVerifyContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamExamVerifyComponent
    }
}
