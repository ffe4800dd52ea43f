/*
 * Binds ProductDetailContract.Model to ProductDetailModel, so the product detail graph injects
 * that class wherever the contract is requested.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.ProductDetailContract
import com.weibo.wbalk.mvp.model.ProductDetailModel

import dagger.Binds
import dagger.Module

@Module
//构建ProductDetailActivity的module
abstract class ProductDetailModule {

    /**
     * 创建ProductDetailModel的实例
     */
    @Binds
    abstract fun bindProductDetailModel(model: ProductDetailModel): ProductDetailContract.Model


}
