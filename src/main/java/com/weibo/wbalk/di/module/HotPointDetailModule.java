/*
 * Binds HotPointDetailModel as the HotPointDetailContract.Model and supplies one RxPermissions per
 * activity scope, built on the view's activity.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.HotPointDetailContract;
import com.weibo.wbalk.mvp.model.HotPointDetailModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class HotPointDetailModule {

    @Binds
    abstract HotPointDetailContract.Model bindHotPointDetailModel(HotPointDetailModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(HotPointDetailContract.View view) {
        // The cast throws ClassCastException if the view's activity is not a FragmentActivity,
        // which the RxPermissions constructor requires here.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
