/*
 * Binds MainTabModel to MainTabContract.Model and provides an activity-scoped RxPermissions built
 * from the main tab view's activity.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.MainTabContract;
import com.weibo.wbalk.mvp.model.MainTabModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class MainTabModule {

    @Binds
    abstract MainTabContract.Model bindMainTabModel(MainTabModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(MainTabContract.View view) {
        // getActivity must return a FragmentActivity, or this cast throws ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
