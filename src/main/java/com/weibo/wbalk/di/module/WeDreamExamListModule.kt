/*
 * Binds WeDreamExamListContract.Model to WeDreamExamListModel, so the exam list graph injects that
 * class wherever the contract is requested.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamExamListContract
import com.weibo.wbalk.mvp.model.WeDreamExamListModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamExamListActivity的module
abstract class WeDreamExamListModule {

    /**
     * 创建WeDreamExamListModel的实例
     */
    @Binds
    abstract fun bindWeDreamExamModel(model: WeDreamExamListModel):
            WeDreamExamListContract.Model
}
