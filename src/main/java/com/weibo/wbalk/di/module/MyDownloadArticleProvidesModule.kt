package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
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
class MyDownloadArticleProvidesModule {

    @FragmentScope
    @Provides
    fun provideArticleList(): MutableList<CaseArticle> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideMyDownloadArticleAdapter(list: MutableList<CaseArticle>): ArticleListAdapter {
        return ArticleListAdapter(R.layout.item_article, list)
    }
}
