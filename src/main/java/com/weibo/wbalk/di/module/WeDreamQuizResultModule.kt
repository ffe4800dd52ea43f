/*
 * Binds WeDreamQuizResultContract.Model to WeDreamQuizResultModel; Dagger must be able to
 * construct that class for the quiz result graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamQuizResultContract
import com.weibo.wbalk.mvp.model.WeDreamQuizResultModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamQuizResultActivity的module
abstract class WeDreamQuizResultModule {

    /**
     * 创建WeDreamQuizResultModel的实例
     */
    @Binds
    abstract fun bindWeDreamQuizResultModel(model: WeDreamQuizResultModel):
            WeDreamQuizResultContract.Model
}
