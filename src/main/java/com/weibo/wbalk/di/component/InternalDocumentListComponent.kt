/*
 * Wires InternalDocumentListFragment's injected fields from three sources: the view given to the
 * builder, what AppComponent exposes, and the bindings in InternalDocumentListProvidesModule.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.InternalDocumentListProvidesModule
import com.weibo.wbalk.mvp.contract.InternalDocumentListContract
import com.weibo.wbalk.mvp.ui.fragment.InternalDocumentListFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [InternalDocumentListProvidesModule::class])
interface InternalDocumentListComponent {
    fun inject(fragment: InternalDocumentListFragment?)

    /**
     * view and appComponent must both be set before build(). The view object is then the single
     * InternalDocumentListContract.View for that component instance.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: InternalDocumentListContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): InternalDocumentListComponent
    }
}
