/*
 * Dagger component for FAQAskQuestionActivity: FAQAskQuestionModule plus AppComponent's exported
 * bindings form the graph, the builder supplies the view and AppComponent, and inject populates
 * the activity.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.FAQAskQuestionModule
import com.weibo.wbalk.mvp.contract.FAQAskQuestionContract
import com.weibo.wbalk.mvp.ui.activity.FAQAskQuestionActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [FAQAskQuestionModule::class])
interface FAQAskQuestionComponent {
    fun inject(activity: FAQAskQuestionActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: FAQAskQuestionContract.View?): Builder

        // Only bindings AppComponent exposes through its own methods are visible here.
        fun appComponent(appComponent: AppComponent?): Builder
        fun build(): FAQAskQuestionComponent
    }
}
