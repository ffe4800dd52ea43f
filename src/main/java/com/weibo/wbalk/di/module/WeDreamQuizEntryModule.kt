package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamQuizEntryContract
import com.weibo.wbalk.mvp.model.WeDreamQuizEntryModel

import dagger.Binds
import dagger.Module

/**
 * Dagger ignores the method name. The binding comes only from the WeDreamQuizEntryModel parameter
 * and the return type.
 */
@Module
//构建WeDreamQuizEntryActivity的module
abstract class WeDreamQuizEntryModule {

    /**
     * 创建WeDreamQuizEntryModel的实例
     */
    @Binds
    abstract fun bindWeDreamExamEntryModel(model: WeDreamQuizEntryModel):
            WeDreamQuizEntryContract.Model
}
