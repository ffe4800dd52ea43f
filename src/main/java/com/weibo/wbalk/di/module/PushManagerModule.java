/*
 * Binds PushManagerContract.Model to PushManagerModel, so requests for the contract type receive
 * that model.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.contract.PushManagerContract;
import com.weibo.wbalk.mvp.model.PushManagerModel;

import dagger.Binds;

@dagger.Module
public abstract class PushManagerModule {
    @Binds
    abstract PushManagerContract.Model bindPushManageModel(PushManagerModel model);
}
