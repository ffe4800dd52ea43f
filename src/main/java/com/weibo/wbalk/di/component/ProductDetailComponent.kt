/*
 * Injects ProductDetailActivity with objects from ProductDetailModule, from AppComponent, and the
 * view bound in the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.ProductDetailModule
import com.weibo.wbalk.mvp.contract.ProductDetailContract
import com.weibo.wbalk.mvp.ui.activity.ProductDetailActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ProductDetailModule::class])
interface ProductDetailComponent {
    fun inject(activity: ProductDetailActivity?)

    /**
     * The view given here becomes the single ProductDetailContract.View in the graph. build()
     * fails if either setter was skipped.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: ProductDetailContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): ProductDetailComponent
    }
}
