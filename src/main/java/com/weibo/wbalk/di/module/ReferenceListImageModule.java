/*
 * Binds ReferenceImageListContract.Model to ReferenceImageListModel; the abstract method's name
 * ReferenceListImageModule has no effect on the binding.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.contract.ReferenceImageListContract;
import com.weibo.wbalk.mvp.model.ReferenceImageListModel;

import dagger.Binds;

@dagger.Module
public abstract class ReferenceListImageModule {
    @Binds
    abstract ReferenceImageListContract.Model ReferenceListImageModule(ReferenceImageListModel model);
}
