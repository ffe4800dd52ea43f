/*
 * Wires MyFavoriteAndPraiseCreativeFragment's fields using
 * MyFavoriteAndPraiseCreativeProvidesModule, what AppComponent exposes, and the view passed to the
 * builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseCreativeProvidesModule
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCreativeContract
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseCreativeFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyFavoriteAndPraiseCreativeProvidesModule::class])
interface MyFavoriteAndPraiseCreativeComponent {
    fun inject(fragment: MyFavoriteAndPraiseCreativeFragment?)

    /**
     * The bound view answers every request for MyFavoriteAndPraiseCreativeContract.View. build()
     * requires view and appComponent both to have been set.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyFavoriteAndPraiseCreativeContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyFavoriteAndPraiseCreativeComponent
    }
}
