package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.ui.adapter.HotFAQAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class HotFAQListProvidesModule {

    @ActivityScope
    @Provides
    fun provideHotFAQList(): MutableList<FAQ> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideHotPointAdapter(list: MutableList<FAQ>): HotFAQAdapter {
        return HotFAQAdapter(list)
    }
}
