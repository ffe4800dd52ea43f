package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.mvp.model.entity.HotPoint
import com.weibo.wbalk.mvp.ui.adapter.HotPointInternalAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class HotPointListInternalProvidesModule {

    @FragmentScope
    @Provides
    fun provideHotPointListInternal(): MutableList<HotPoint> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideHotPointInternalAdapter(list: MutableList<HotPoint>): HotPointInternalAdapter {
        return HotPointInternalAdapter(list)
    }
}
