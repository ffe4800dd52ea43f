/*
 * Fills NewbieTopicActivity's injected fields from NewbieTopicProvidesModule, from AppComponent,
 * and from the view handed to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.NewbieTopicProvidesModule
import com.weibo.wbalk.mvp.contract.NewbieTopicContract
import com.weibo.wbalk.mvp.ui.activity.NewbieTopicActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [NewbieTopicProvidesModule::class])
interface NewbieTopicComponent {
    fun inject(activity: NewbieTopicActivity?)

    /**
     * Call view and appComponent before build(). Scoped objects live as long as the component
     * instance that build() returns.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: NewbieTopicContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): NewbieTopicComponent
    }
}
