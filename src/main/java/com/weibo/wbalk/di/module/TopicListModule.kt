/*
 * Binds TopicListContract.Model to TopicListModel, which Dagger must be able to construct for the
 * topic list graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.TopicListContract
import com.weibo.wbalk.mvp.model.TopicListModel

import dagger.Binds
import dagger.Module

@Module
//构建TopicListActivity的module
abstract class TopicListModule {
    
    @Binds
    abstract fun bindTopicListModel(model: TopicListModel): TopicListContract.Model
}
