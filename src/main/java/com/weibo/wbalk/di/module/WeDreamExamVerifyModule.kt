/*
 * Binds WeDreamExamVerifyContract.Model to WeDreamExamVerifyModel; Dagger must be able to
 * construct that class for the exam verify graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamExamVerifyContract
import com.weibo.wbalk.mvp.model.WeDreamExamVerifyModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamExamVerifyActivity的module
abstract class WeDreamExamVerifyModule {

    /**
     * 创建WeDreamExamVerifyModel的实例
     */
    @Binds
    abstract fun bindWeDreamExamVerifyModel(model: WeDreamExamVerifyModel):
            WeDreamExamVerifyContract.Model
}
