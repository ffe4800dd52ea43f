/*
 * Dagger graph for ArticleActivity, built from ArticleModule plus the bindings AppComponent
 * exposes; the builder takes the contract view and AppComponent, and inject then fills the
 * activity's injected fields.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.ArticleModule
import com.weibo.wbalk.mvp.contract.ArticleContract
import com.weibo.wbalk.mvp.ui.activity.ArticleActivity
import dagger.BindsInstance
import dagger.Component

/**
 * Scoped module bindings are created once per built component instance.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ArticleModule::class])
interface ArticleComponent {
    fun inject(activity: ArticleActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: ArticleContract.View?): Builder
        fun appComponent(appComponent: AppComponent?): Builder
        fun build(): ArticleComponent
    }
}
