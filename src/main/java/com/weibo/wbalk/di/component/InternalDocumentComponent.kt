/*
 * Dagger component for InternalDocumentActivity: InternalDocumentModule and AppComponent's
 * exported bindings form the graph, the builder supplies AppComponent and the contract view, and
 * inject populates the activity.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.InternalDocumentModule
import com.weibo.wbalk.mvp.contract.InternalDocumentContract
import com.weibo.wbalk.mvp.ui.activity.InternalDocumentActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [InternalDocumentModule::class])
interface InternalDocumentComponent {
    fun inject(activity: InternalDocumentActivity?)

    @Component.Builder
    interface Builder {
        // build() throws IllegalStateException if this dependency is left unset.
        fun appComponent(appComponent: AppComponent?): Builder

        @BindsInstance
        fun view(view: InternalDocumentContract.View?): Builder
        fun build(): InternalDocumentComponent
    }
}
