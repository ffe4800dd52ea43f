/*
 * Dagger graph that injects ArticleListFragment, combining AppComponent's exposed bindings with
 * ArticleListProvidesModule; callers supply both builder inputs, build, then call inject.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.ArticleListProvidesModule
import com.weibo.wbalk.mvp.contract.ArticleListContract
import com.weibo.wbalk.mvp.ui.fragment.ArticleListFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ArticleListProvidesModule::class])
interface ArticleListComponent {
    fun inject(fragment: ArticleListFragment?)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent?): Builder

        // Puts the given view straight into the graph so module providers can depend on
        // ArticleListContract.View.
        @BindsInstance
        fun view(view: ArticleListContract.View?): Builder
        fun build(): ArticleListComponent
    }
}
