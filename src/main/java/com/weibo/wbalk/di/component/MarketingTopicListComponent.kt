/*
 * Injects MarketingTopicListFragment from three sources: the view bound in the builder,
 * AppComponent's exposed objects, and MarketingTopicListProvidesModule's bindings.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MarketingTopicListProvidesModule
import com.weibo.wbalk.mvp.contract.MarketingTopicListContract
import com.weibo.wbalk.mvp.ui.fragment.MarketingTopicListFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MarketingTopicListProvidesModule::class])
interface MarketingTopicListComponent {
    fun inject(fragment: MarketingTopicListFragment?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MarketingTopicListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MarketingTopicListComponent
    }
}
