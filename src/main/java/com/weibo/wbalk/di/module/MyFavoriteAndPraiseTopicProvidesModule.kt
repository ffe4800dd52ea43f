package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class MyFavoriteAndPraiseTopicProvidesModule {

    @FragmentScope
    @Provides
    fun provideTopicList(): MutableList<CaseTopic> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideMyFavoriteAndPraiseTopicAdapter(list: MutableList<CaseTopic>): MarketingTopicListAdapter {
        return MarketingTopicListAdapter(list)
    }
}
