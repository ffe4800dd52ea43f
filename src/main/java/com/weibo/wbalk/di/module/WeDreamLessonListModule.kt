/*
 * Binds WeDreamLessonListContract.Model to WeDreamLessonListModel, so the lesson list graph
 * injects that class for the contract.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamLessonListContract
import com.weibo.wbalk.mvp.model.WeDreamLessonListModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamLessonListActivity的module
abstract class WeDreamLessonListModule {

    /**
     * 创建WeDreamLessonListModel的实例
     */
    @Binds
    abstract fun bindWeDreamLessonModel(model: WeDreamLessonListModel):
            WeDreamLessonListContract.Model
}
