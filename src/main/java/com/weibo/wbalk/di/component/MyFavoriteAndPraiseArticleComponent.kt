/*
 * Fills MyFavoriteAndPraiseArticleFragment's injected fields. The sources are
 * MyFavoriteAndPraiseArticleProvidesModule, the objects AppComponent exposes, and the view bound
 * in the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseArticleProvidesModule
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseArticleContract
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseArticleFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyFavoriteAndPraiseArticleProvidesModule::class])
interface MyFavoriteAndPraiseArticleComponent {
    fun inject(fragment: MyFavoriteAndPraiseArticleFragment?)

    /**
     * The view set here becomes the one MyFavoriteAndPraiseArticleContract.View in the graph.
     * build() fails unless appComponent was also set.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyFavoriteAndPraiseArticleContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyFavoriteAndPraiseArticleComponent
    }
}
