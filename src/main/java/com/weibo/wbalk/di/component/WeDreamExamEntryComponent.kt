/*
 * Dagger component for the exam entry activity. It merges what AppComponent exposes with
 * WeDreamExamEntryProvidesModule, then fills the activity's injected members through inject.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamExamEntryProvidesModule
import com.weibo.wbalk.mvp.contract.WeDreamExamEntryContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamEntryActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamExamEntryProvidesModule::class])
interface WeDreamExamEntryComponent {
    fun inject(activity: WeDreamExamEntryActivity?)

    /**
     * Both view and appComponent have to be set before build(). Dagger's generated builder rejects
     * a missing component dependency when build() runs.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamExamEntryContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamExamEntryComponent
    }
}
