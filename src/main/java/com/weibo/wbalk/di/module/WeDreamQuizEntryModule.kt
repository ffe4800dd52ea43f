/*
 * Binds WeDreamQuizEntryContract.Model to WeDreamQuizEntryModel; Dagger must be able to construct
 * that class for the quiz entry graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamQuizEntryContract
import com.weibo.wbalk.mvp.model.WeDreamQuizEntryModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamQuizEntryActivity的module
abstract class WeDreamQuizEntryModule {

    /**
     * 创建WeDreamQuizEntryModel的实例
     */
    @Binds
    abstract fun bindWeDreamQuizEntryModel(model: WeDreamQuizEntryModel):
            WeDreamQuizEntryContract.Model
}
