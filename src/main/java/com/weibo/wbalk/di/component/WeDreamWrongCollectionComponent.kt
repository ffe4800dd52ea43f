/*
 * Activity-scoped Dagger component for the wrong-answer collection screen.
 * WeDreamWrongCollectionModule and AppComponent together supply what inject writes into the
 * activity's fields.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.WeDreamWrongCollectionModule
import com.weibo.wbalk.mvp.contract.WeDreamWrongCollectionContract
import com.weibo.wbalk.mvp.ui.activity.WeDreamWrongCollectionActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WeDreamWrongCollectionModule::class])
interface WeDreamWrongCollectionComponent {
    fun inject(activity: WeDreamWrongCollectionActivity?)

    /**
     * Both setters must run before build(). A missing AppComponent makes build() fail, because the
     * graph depends on its exposed provisions.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: WeDreamWrongCollectionContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): WeDreamWrongCollectionComponent
    }
}
