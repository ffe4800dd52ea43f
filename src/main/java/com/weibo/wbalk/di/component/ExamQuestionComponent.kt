/*
 * Dagger component that injects ExamQuestionFragment, combining ExamQuestionModule with
 * AppComponent's exposed bindings; build it via the builder, then pass the fragment to inject.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.ExamQuestionModule
import com.weibo.wbalk.mvp.contract.ExamQuestionContract
import com.weibo.wbalk.mvp.ui.fragment.ExamQuestionFragment
import dagger.BindsInstance
import dagger.Component

/**
 * Module bindings marked with this scope are shared within one component instance.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ExamQuestionModule::class])
interface ExamQuestionComponent {
    fun inject(activity: ExamQuestionFragment?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        @BindsInstance
        fun view(view: ExamQuestionContract.View?): Builder
        fun build(): ExamQuestionComponent
    }
}
