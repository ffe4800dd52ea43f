/*
 * Dagger graph for ExamNewActivity built from ExamNewModule and AppComponent; the builder receives
 * the view and AppComponent, build creates the graph, and inject sets the activity's injected
 * fields.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.ExamNewModule
import com.weibo.wbalk.mvp.contract.ExamNewContract
import com.weibo.wbalk.mvp.ui.activity.ExamNewActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ExamNewModule::class])
interface ExamNewComponent {
    fun inject(activity: ExamNewActivity?)

    @Component.Builder
    interface Builder {
        // Makes the passed view injectable within this component.
        @BindsInstance
        fun view(view: ExamNewContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder
        fun build(): ExamNewComponent
    }
}
