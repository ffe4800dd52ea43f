/*
 * Injects PlanetMyLikeFragment from PlanetMyLikeProvidesModule, AppComponent's exposed objects,
 * and the view bound through the builder.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.di.module.PlanetMyLikeProvidesModule
import com.weibo.wbalk.mvp.contract.PlanetMyLikeContract
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyLikeFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [PlanetMyLikeProvidesModule::class])
interface PlanetMyLikeComponent {
    fun inject(fragment: PlanetMyLikeFragment?)

    /**
     * The view set here is bound as PlanetMyLikeContract.View. build() fails unless appComponent
     * was also supplied.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: PlanetMyLikeContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): PlanetMyLikeComponent
    }
}
