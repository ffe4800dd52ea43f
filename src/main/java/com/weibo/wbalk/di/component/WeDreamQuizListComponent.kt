/*
 * Fragment-scoped component for the quiz list fragment. It joins WeDreamQuizListModule with
 * AppComponent, and scoped objects live as long as the built component does.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.WeDreamQuizListModule
import com.weibo.wbalk.mvp.contract.WeDreamQuizListContract
import com.weibo.wbalk.mvp.ui.fragment.WeDreamQuizListFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamQuizListModule::class])
interface WeDreamQuizListComponent {
    /**
     * Fills the fragment's injected fields, so call it only after build().
     */
    fun inject(fragment: WeDreamQuizListFragment?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamQuizListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamQuizListComponent
    }
}
