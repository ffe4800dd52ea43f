/*
 * Injects InternalDocumentSearchActivity. With no module listed, it can use only the builder's
 * view, what AppComponent exposes, and classes with @Inject constructors.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.mvp.contract.InternalDocumentSearchContract
import com.weibo.wbalk.mvp.ui.activity.InternalDocumentSearchActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface InternalDocumentSearchComponent {
    fun inject(activity: InternalDocumentSearchActivity?)

    @Component.Builder
    interface Builder {
        // Every dependency that asks for InternalDocumentSearchContract.View receives this same
        // view object.
        @BindsInstance
        fun view(view: InternalDocumentSearchContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): InternalDocumentSearchComponent
    }
}
