/*
 * Wires MyInformationEditActivity's fields from MyInformationEditProvidesModule, from what
 * AppComponent exposes, and from the view passed to the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.di.module.MyInformationEditProvidesModule
import com.weibo.wbalk.mvp.contract.MyInformationEditContract
import com.weibo.wbalk.mvp.ui.activity.MyInformationEditActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [MyInformationEditProvidesModule::class])
interface MyInformationEditComponent {
    fun inject(activity: MyInformationEditActivity?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyInformationEditContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyInformationEditComponent
    }
}
