/*
 * Fills TopicListActivity's injected fields from TopicListProvidesModule, AppComponent's exposed
 * objects, and the view passed to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.TopicListProvidesModule
import com.weibo.wbalk.mvp.contract.TopicListContract
import com.weibo.wbalk.mvp.ui.activity.TopicListActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [TopicListProvidesModule::class])
interface TopicListComponent {
    fun inject(activity: TopicListActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: TopicListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): TopicListComponent
    }
}
