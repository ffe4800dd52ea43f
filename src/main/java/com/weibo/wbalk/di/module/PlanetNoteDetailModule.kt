/*
 * Binds PlanetNoteDetailContract.Model to PlanetNoteDetailModel, so requests for the contract get
 * that class, which Dagger must be able to construct.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.PlanetNoteDetailContract
import com.weibo.wbalk.mvp.model.PlanetNoteDetailModel

import dagger.Binds
import dagger.Module

@Module
//构建PlanetNoteDetailActivity的module
abstract class PlanetNoteDetailModule {

    /**
     * 创建PlanetNoteDetailModel的实例
     */
    @Binds
    abstract fun bindPlanetNoteModel(model: PlanetNoteDetailModel): PlanetNoteDetailContract.Model
}
