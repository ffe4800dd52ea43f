/*
 * Fragment-scoped Dagger component for the lesson list fragment. Bindings marked FragmentScope in
 * WeDreamLessonListModule are shared within one built component, and other needs resolve through
 * AppComponent.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.WeDreamLessonListModule
import com.weibo.wbalk.mvp.contract.WeDreamLessonListContract
import com.weibo.wbalk.mvp.ui.fragment.WeDreamLessonListFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamLessonListModule::class])
interface WeDreamLessonListComponent {
    fun inject(fragment: WeDreamLessonListFragment?)

    @Component.Builder
    interface Builder {
        // Binds the given view so the graph can hand it to anything that asks for
        // WeDreamLessonListContract.View.
        @BindsInstance
        fun view(view: WeDreamLessonListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamLessonListComponent
    }
}
