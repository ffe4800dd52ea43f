/*
 * Supplies MyFavoriteAndPraiseReferenceFragment's injected fields. It draws on
 * MyFavoriteAndPraiseReferenceProvidesModule, objects exposed by AppComponent, and the view bound
 * through the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseReferenceProvidesModule
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseReferenceContract
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseReferenceFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MyFavoriteAndPraiseReferenceProvidesModule::class])
interface MyFavoriteAndPraiseReferenceComponent {
    fun inject(fragment: MyFavoriteAndPraiseReferenceFragment?)

    /**
     * Call both setters before build(). Scoped bindings are held per component instance, so
     * rebuilding the component yields fresh scoped objects.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyFavoriteAndPraiseReferenceContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyFavoriteAndPraiseReferenceComponent
    }
}
