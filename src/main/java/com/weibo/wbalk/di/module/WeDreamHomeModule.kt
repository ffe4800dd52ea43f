/*
 * Binds WeDreamHomeContract.Model to WeDreamHomeModel, so the home graph gets that class wherever
 * the contract is requested.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamHomeContract
import com.weibo.wbalk.mvp.model.WeDreamHomeModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamHomeFragment的module
abstract class WeDreamHomeModule {

    /**
     * 创建WeDreamHomeModel的实例
     */
    @Binds
    abstract fun bindWeDreamHomeModel(model: WeDreamHomeModel): WeDreamHomeContract.Model
}
