/*
 * Within a component that includes this module, any injection of InternalDocumentContract.Model
 * receives the InternalDocumentModel instance that the graph builds.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.InternalDocumentContract
import com.weibo.wbalk.mvp.model.InternalDocumentModel

import dagger.Binds
import dagger.Module

@Module
abstract class InternalDocumentModule {

    @Binds
    abstract fun bindInternalDocumentModel(model: InternalDocumentModel): InternalDocumentContract.Model
}
