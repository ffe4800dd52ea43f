/*
 * Binds WeDreamExamResultContract.Model to WeDreamExamResultModel; Dagger must be able to
 * construct that class for the exam result graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamExamResultContract
import com.weibo.wbalk.mvp.model.WeDreamExamResultModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamExamResultActivity的module
abstract class WeDreamExamResultModule {

    /**
     * 创建WeDreamExamResultModel的实例
     */
    @Binds
    abstract fun bindWeDreamExamResultModel(model: WeDreamExamResultModel):
            WeDreamExamResultContract.Model
}
