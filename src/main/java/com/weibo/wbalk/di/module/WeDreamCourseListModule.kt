/*
 * Binds WeDreamCourseListContract.Model to WeDreamCourseListModel; the course list graph gets it
 * through WeDreamCourseListProvidesModule, which includes this module.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamCourseListContract
import com.weibo.wbalk.mvp.model.WeDreamCourseListModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamCourseListActivity的module
abstract class WeDreamCourseListModule {

    /**
     * 创建WeDreamCourseListModel的实例
     */
    @Binds
    abstract fun bindWeDreamCourseListModel(model: WeDreamCourseListModel):
            WeDreamCourseListContract.Model
}
