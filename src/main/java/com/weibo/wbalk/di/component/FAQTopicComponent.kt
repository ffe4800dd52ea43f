/*
 * Dagger graph for FAQTopicActivity built from FAQTopicProvidesModule plus AppComponent; the
 * builder collects the AppComponent and the contract view, and inject sets the activity's injected
 * fields.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.FAQTopicProvidesModule
import com.weibo.wbalk.mvp.contract.FAQTopicContract
import com.weibo.wbalk.mvp.ui.activity.FAQTopicActivity
import dagger.BindsInstance
import dagger.Component

/**
 * Scoped module bindings live as long as one built component.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [FAQTopicProvidesModule::class])
interface FAQTopicComponent {
    fun inject(activity: FAQTopicActivity?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        @BindsInstance
        fun view(view: FAQTopicContract.View?): Builder
        fun build(): FAQTopicComponent
    }
}
