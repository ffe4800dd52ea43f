/*
 * Binds WeDreamPlanetContract.Model to WeDreamPlanetModel, so the planet graph injects that class
 * wherever the contract is requested.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamPlanetContract
import com.weibo.wbalk.mvp.model.WeDreamPlanetModel

import dagger.Binds
import dagger.Module

@Module
//构建WeDreamPlanetFragment的module
abstract class WeDreamPlanetModule {

    /**
     * 创建WeDreamPlanetModel的实例
     */
    @Binds
    abstract fun bindWeDreamPlanetModel(model: WeDreamPlanetModel): WeDreamPlanetContract.Model


}
