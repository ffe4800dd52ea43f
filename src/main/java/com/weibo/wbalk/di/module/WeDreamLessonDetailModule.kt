/*
 * Binds WeDreamLessonDetailContract.Model to WeDreamLessonDetailModel; Dagger must be able to
 * construct that class for the lesson detail graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamLessonDetailContract
import com.weibo.wbalk.mvp.model.WeDreamLessonDetailModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamLessonDetailActivity的module
abstract class WeDreamLessonDetailModule {

    /**
     * 创建WeDreamLessonDetailModel的实例
     */
    @Binds
    abstract fun bindWeDreamLessonDetailWithFileModel(model: WeDreamLessonDetailModel):
            WeDreamLessonDetailContract.Model
}
