/*
 * Binds WeDreamWrongCollectionContract.Model to WeDreamWrongCollectionModel, which Dagger must be
 * able to construct for the wrong collection graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamWrongCollectionContract
import com.weibo.wbalk.mvp.model.WeDreamWrongCollectionModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamWrongCollectionActivity的module
abstract class WeDreamWrongCollectionModule {

    /**
     * 创建WeDreamWrongCollectionModel的实例
     */
    @Binds
    abstract fun bindWeDreamWrongCollectionModel(model: WeDreamWrongCollectionModel): WeDreamWrongCollectionContract.Model
}
