/*
 * Dagger module whose only binding makes EmailBindModel the injected implementation of
 * EmailBindContract.Model.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.contract.EmailBindContract;
import com.weibo.wbalk.mvp.model.EmailBindModel;

import dagger.Binds;

@dagger.Module
public abstract class EmailBindModule {

    @Binds
    abstract EmailBindContract.Model bindEmailBindModel(EmailBindModel emailBindModel);
}
