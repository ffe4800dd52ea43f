/*
 * Fills InternalExclusiveFragment's fields from the builder's view and AppComponent alone. With no
 * module, anything else has to come from an @Inject constructor.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.mvp.contract.InternalExclusiveContract
import com.weibo.wbalk.mvp.ui.fragment.InternalExclusiveFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class])
interface InternalExclusiveComponent {
    fun inject(fragment: InternalExclusiveFragment?)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: InternalExclusiveContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): InternalExclusiveComponent
    }
}
