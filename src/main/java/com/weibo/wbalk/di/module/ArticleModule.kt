/*
 * Within a component that includes this module, any request for ArticleContract.Model receives
 * ArticleModel.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.ArticleContract
import com.weibo.wbalk.mvp.model.ArticleModel

import dagger.Binds
import dagger.Module

@Module
abstract class ArticleModule {

    @Binds
    abstract fun bindArticleModel(model: ArticleModel): ArticleContract.Model
}
