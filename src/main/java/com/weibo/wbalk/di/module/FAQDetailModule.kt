/*
 * Binds FAQDetailContract.Model to FAQDetailModel, so injecting the interface yields that model.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.FAQDetailContract
import com.weibo.wbalk.mvp.model.FAQDetailModel

import dagger.Binds
import dagger.Module

@Module
abstract class FAQDetailModule {

    @Binds
    abstract fun bindFAQDetailModel(model: FAQDetailModel): FAQDetailContract.Model
}
