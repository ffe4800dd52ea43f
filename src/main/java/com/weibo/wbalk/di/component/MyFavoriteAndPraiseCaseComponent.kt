/*
 * Injects MyFavoriteAndPraiseCaseFragment from MyFavoriteAndPraiseCaseProvidesModule,
 * AppComponent's exposed objects, and the builder's view.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseCaseProvidesModule
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCaseContract
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseCaseFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyFavoriteAndPraiseCaseProvidesModule::class])
interface MyFavoriteAndPraiseCaseComponent {
    fun inject(fragment: MyFavoriteAndPraiseCaseFragment?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyFavoriteAndPraiseCaseContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyFavoriteAndPraiseCaseComponent
    }
}
