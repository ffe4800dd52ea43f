/*
 * Dagger component for ArticleTagTogetherActivity: the builder collects the contract view and the
 * AppComponent, build creates the graph with ArticleTagTogetherProvidesModule, and inject then
 * sets the activity's injected fields.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.ArticleTagTogetherProvidesModule
import com.weibo.wbalk.mvp.contract.ArticleTagTogetherContract
import com.weibo.wbalk.mvp.ui.activity.ArticleTagTogetherActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ArticleTagTogetherProvidesModule::class])
interface ArticleTagTogetherComponent {
    fun inject(activity: ArticleTagTogetherActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: ArticleTagTogetherContract.View?): Builder

        // Dagger's build() fails with IllegalStateException if this dependency was never set.
        fun appComponent(appComponent: AppComponent?): Builder
        fun build(): ArticleTagTogetherComponent
    }
}
