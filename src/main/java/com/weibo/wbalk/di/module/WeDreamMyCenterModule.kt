/*
 * Binds WeDreamMyCenterContract.Model to WeDreamMyCenterModel, which Dagger must be able to
 * construct for the my center graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamMyCenterContract
import com.weibo.wbalk.mvp.model.WeDreamMyCenterModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamMyCenterFragment的module
abstract class WeDreamMyCenterModule {

    /**
     * 创建WeDreamMyCenterModel的实例
     */
    @Binds
    abstract fun bindWeDreamMyCenterModel(model: WeDreamMyCenterModel): WeDreamMyCenterContract.Model
}
