/*
 * Injects NotePublishActivity. No module is listed, so it can use only the builder's view,
 * AppComponent's exposed objects, and @Inject constructors.
 */
package com.weibo.wbalk.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.mvp.contract.NotePublishContract
import com.weibo.wbalk.mvp.ui.activity.NotePublishActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface NotePublishComponent {
    fun inject(activity: NotePublishActivity?)

    /**
     * The bound view is the one NotePublishContract.View every dependency receives.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: NotePublishContract.View?): Builder

        fun appComponent(appComponent: AppComponent?): Builder

        fun build(): NotePublishComponent
    }
}
