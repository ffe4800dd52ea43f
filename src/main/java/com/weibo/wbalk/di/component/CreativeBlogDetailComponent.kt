/*
 * Dagger component that injects CreativeBlogDetailActivity using CreativeBlogDetailModule and the
 * bindings AppComponent exposes; build it through the builder, then pass the activity to inject.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.CreativeBlogDetailModule
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.ui.activity.CreativeBlogDetailActivity
import dagger.BindsInstance
import dagger.Component

/**
 * Scoped module bindings are created once per component instance, so a fresh build yields fresh
 * ones.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [CreativeBlogDetailModule::class])
interface CreativeBlogDetailComponent {
    fun inject(fragment: CreativeBlogDetailActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: CreativeBlogDetailContract.View?): Builder
        fun appComponent(appComponent: AppComponent?): Builder
        fun build(): CreativeBlogDetailComponent
    }
}
