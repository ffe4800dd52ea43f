/*
 * Maps RankListContract.Model to the RankListModel implementation, so Dagger supplies
 * RankListModel wherever the contract is injected.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.contract.RankListContract;
import com.weibo.wbalk.mvp.model.RankListModel;

import dagger.Binds;

@dagger.Module
public abstract class RankListModule {
    @Binds
    abstract RankListContract.Model bindRankListModel(RankListModel model);
}
