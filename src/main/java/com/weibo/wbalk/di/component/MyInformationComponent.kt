/*
 * Injects MyInformationActivity. With no module listed, it can use only the builder's view,
 * AppComponent's exposed objects, and @Inject-constructed classes.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.mvp.contract.MyInformationContract
import com.weibo.wbalk.mvp.ui.activity.MyInformationActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface MyInformationComponent {
    fun inject(activity: MyInformationActivity?)

    /**
     * Every dependency that asks for MyInformationContract.View gets this same view object.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MyInformationContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): MyInformationComponent
    }
}
