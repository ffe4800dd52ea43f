/*
 * Injects MyDownloadCaseFragment using MyDownloadCaseProvidesModule, what AppComponent exposes,
 * and the view object bound through the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MyDownloadCaseProvidesModule
import com.weibo.wbalk.mvp.contract.MyDownloadCaseContract
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadCaseFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyDownloadCaseProvidesModule::class])
interface MyDownloadCaseComponent {
    fun inject(fragment: MyDownloadCaseFragment?)

    /**
     * Set both view and appComponent before build(). Scoped bindings are kept once per component
     * instance, not across instances.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyDownloadCaseContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyDownloadCaseComponent
    }
}
