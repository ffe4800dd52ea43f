/*
 * Binds PlanetNoteListContract.Model to PlanetNoteListModel for the note list graph; Dagger must
 * be able to construct PlanetNoteListModel.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.PlanetNoteListContract
import com.weibo.wbalk.mvp.model.PlanetNoteListModel

import dagger.Binds
import dagger.Module

@Module
//构建PlanetNoteListActivity的module
abstract class PlanetNoteListModule {

    /**
     * 创建PlanetNoteListModel的实例
     */
    @Binds
    abstract fun bindPlanetNoteModel(model: PlanetNoteListModel): PlanetNoteListContract.Model
}
