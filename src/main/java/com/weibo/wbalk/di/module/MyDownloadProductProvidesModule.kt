package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.ProductsInfo
import com.weibo.wbalk.mvp.ui.adapter.ProductAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class MyDownloadProductProvidesModule {

    @FragmentScope
    @Provides
    fun provideProductList(): MutableList<ProductsInfo> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideMyDownLoadProductAdapter(list: MutableList<ProductsInfo>): ProductAdapter {
        return ProductAdapter(R.layout.item_product, list)
    }
}
