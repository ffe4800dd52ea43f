/*
 * Injects MyFavoriteAndPraiseTopicFragment with objects from
 * MyFavoriteAndPraiseTopicProvidesModule, from AppComponent, and the view given to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseTopicProvidesModule
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseTopicContract
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseTopicFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyFavoriteAndPraiseTopicProvidesModule::class])
interface MyFavoriteAndPraiseTopicComponent {
    fun inject(fragment: MyFavoriteAndPraiseTopicFragment?)

    /**
     * The view set here is bound as MyFavoriteAndPraiseTopicContract.View. build() fails if either
     * setter was skipped.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyFavoriteAndPraiseTopicContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyFavoriteAndPraiseTopicComponent
    }
}
