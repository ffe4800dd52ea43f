/*
 * Binds OrderListModel as the implementation of OrderListContract.Model, so injecting the contract
 * type yields an OrderListModel.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.contract.OrderListContract;
import com.weibo.wbalk.mvp.model.OrderListModel;

import dagger.Binds;

@dagger.Module
public abstract class OrderListModule {

    @Binds
    abstract OrderListContract.Model bindOrderListModel(OrderListModel model);
}
