/*
 * Wires MyDownloadProductFragment's fields from MyDownloadProductProvidesModule, from
 * AppComponent's exposed objects, and from the view handed to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MyDownloadProductProvidesModule
import com.weibo.wbalk.mvp.contract.MyDownloadProductContract
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadProductFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyDownloadProductProvidesModule::class])
interface MyDownloadProductComponent {
    fun inject(fragment: MyDownloadProductFragment?)

    /**
     * The bound view is what every request for MyDownloadProductContract.View receives. build()
     * requires both setters to have been called.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyDownloadProductContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyDownloadProductComponent
    }
}
