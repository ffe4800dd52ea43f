/*
 * Dagger module that binds DiscoverModel as DiscoverContract.Model and builds an RxPermissions
 * from the View's fragment.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.DiscoverContract;
import com.weibo.wbalk.mvp.model.DiscoverModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class DiscoverModule {

    @FragmentScope
    @Provides
    static RxPermissions provideRxPermissions(DiscoverContract.View viewer) {
        return new RxPermissions(viewer.getFragment());
    }

    @Binds
    abstract DiscoverContract.Model FragmentModule(DiscoverModel discoverModel);
}
