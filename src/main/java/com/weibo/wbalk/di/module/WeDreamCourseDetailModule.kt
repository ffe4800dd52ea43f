/*
 * Binds WeDreamCourseDetailContract.Model to WeDreamCourseDetailModel, so the course detail graph
 * injects that class wherever the contract is asked for.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamCourseDetailContract
import com.weibo.wbalk.mvp.model.WeDreamCourseDetailModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamCourseDetailActivity的module
abstract class WeDreamCourseDetailModule {

    /**
     * 创建WeDreamCourseDetailModel的实例
     */
    @Binds
    abstract fun bindWeDreamCourseDetailModel(model: WeDreamCourseDetailModel):
            WeDreamCourseDetailContract.Model
}
