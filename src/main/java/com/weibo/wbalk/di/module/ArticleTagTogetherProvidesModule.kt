package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class ArticleTagTogetherProvidesModule {

    @ActivityScope
    @Provides
    fun provideArticleList(): MutableList<CaseArticle> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideArticleListAdapter(list: MutableList<CaseArticle>): ArticleListAdapter {
        return ArticleListAdapter(R.layout.item_article, list)
    }
}
