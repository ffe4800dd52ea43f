/*
 * Binds WeeklyDetailContract.Model to WeeklyDetailModel, so the weekly detail graph injects that
 * class wherever the contract is requested.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeeklyDetailContract
import com.weibo.wbalk.mvp.model.WeeklyDetailModel

import dagger.Binds
import dagger.Module

@Module
//构建WeeklyDetailActivity的module
abstract class WeeklyDetailModule {

    /**
     * 创建WeeklyDetailModel的实例
     */
    @Binds
    abstract fun bindWeeklyDetailModel(model: WeeklyDetailModel): WeeklyDetailContract.Model


}
