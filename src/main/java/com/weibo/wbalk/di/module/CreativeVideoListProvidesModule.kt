package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.ui.adapter.CreativeVideoListAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class CreativeVideoListProvidesModule {

    @FragmentScope
    @Provides
    fun provideCreativeVideoListList(): MutableList<Creative> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideCreativeVideoListAdapter(list: MutableList<Creative>): CreativeVideoListAdapter {
        return CreativeVideoListAdapter(list)
    }
}
