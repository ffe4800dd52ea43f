/*
 * Binds WeDreamQuizListContract.Model to WeDreamQuizListModel, which Dagger must be able to
 * construct for the quiz list graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamQuizListContract
import com.weibo.wbalk.mvp.model.WeDreamQuizListModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamQuizListActivity的module
abstract class WeDreamQuizListModule {

    /**
     * 创建WeDreamQuizListModel的实例
     */
    @Binds
    abstract fun bindWeDreamQuizModel(model: WeDreamQuizListModel):
            WeDreamQuizListContract.Model
}
