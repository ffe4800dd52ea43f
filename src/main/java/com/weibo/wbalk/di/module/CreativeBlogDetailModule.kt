/*
 * Maps CreativeBlogDetailContract.Model to CreativeBlogDetailModel, so code that injects the
 * interface receives that class as the graph builds it.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.CreativeBlogDetailModel

import dagger.Binds
import dagger.Module

@Module
abstract class CreativeBlogDetailModule {

    @Binds
    abstract fun bindCreativeBlogDetailModel(model: CreativeBlogDetailModel): CreativeBlogDetailContract.Model
}
