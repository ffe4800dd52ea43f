/*
 * Supplies MyDownloadArticleFragment's injected fields. It draws on
 * MyDownloadArticleProvidesModule, objects AppComponent exposes, and the view passed to the
 * builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MyDownloadArticleProvidesModule
import com.weibo.wbalk.mvp.contract.MyDownloadArticleContract
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadArticleFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyDownloadArticleProvidesModule::class])
interface MyDownloadArticleComponent {
    fun inject(fragment: MyDownloadArticleFragment?)

    /**
     * The view given here is bound as MyDownloadArticleContract.View. build() fails if view or
     * appComponent was never set.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyDownloadArticleContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyDownloadArticleComponent
    }
}
