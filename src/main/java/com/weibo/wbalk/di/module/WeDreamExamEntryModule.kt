/*
 * Binds WeDreamExamEntryContract.Model to WeDreamExamEntryModel, which Dagger must be able to
 * construct for the exam entry graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamExamEntryContract
import com.weibo.wbalk.mvp.model.WeDreamExamEntryModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamExamEntryActivity的module
abstract class WeDreamExamEntryModule {

    /**
     * 创建WeDreamExamEntryModel的实例
     */
    @Binds
    abstract fun bindWeDreamExamEntryModel(model: WeDreamExamEntryModel):
            WeDreamExamEntryContract.Model
}
