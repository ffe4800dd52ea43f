/*
 * Dagger component for the personal center activity. It takes its view and AppComponent through
 * the Builder, then injects bindings from WeDreamMyCenterModule into the activity.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamMyCenterModule
import com.weibo.wbalk.mvp.contract.WeDreamMyCenterContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamMyCenterActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamMyCenterModule::class])
interface WeDreamMyCenterComponent {
    fun inject(activity: WeDreamMyCenterActivity?)

    /**
     * Call view and appComponent in any order, but set both before build().
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamMyCenterContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamMyCenterComponent
    }
}
