package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamExamResultContract
import com.weibo.wbalk.mvp.model.WeDreamExamResultModel

import dagger.Binds
import dagger.Module

/**
 * The method name does not matter to Dagger. The binding is keyed only on
 * WeDreamExamResultContract.Model.
 */
@Module
//构建WeDreamExamResultActivity的module
abstract class WeDreamExamResultModule {

    /**
     * 创建WeDreamExamResultModel的实例
     */
    @Binds
    abstract fun bindWeDreamLessonModel(model: WeDreamExamResultModel):
            WeDreamExamResultContract.Model
}
