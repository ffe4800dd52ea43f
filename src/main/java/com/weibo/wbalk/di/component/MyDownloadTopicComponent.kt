/*
 * Injects MyDownloadTopicFragment with objects drawn from MyDownloadTopicProvidesModule,
 * AppComponent, and the view supplied to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MyDownloadTopicProvidesModule
import com.weibo.wbalk.mvp.contract.MyDownloadTopicContract
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadTopicFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyDownloadTopicProvidesModule::class])
interface MyDownloadTopicComponent {
    fun inject(fragment: MyDownloadTopicFragment?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyDownloadTopicContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyDownloadTopicComponent
    }
}
