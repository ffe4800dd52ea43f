package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.mvp.model.entity.HotPoint
import com.weibo.wbalk.mvp.ui.adapter.HotPointAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class HotPointListProvidesModule {

    @ActivityScope
    @Provides
    fun provideHotPointList(): MutableList<HotPoint> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideHotPointAdapter(list: MutableList<HotPoint>): HotPointAdapter {
        return HotPointAdapter(list)
    }
}
