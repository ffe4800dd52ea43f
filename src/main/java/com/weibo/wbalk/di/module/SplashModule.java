/*
 * Binds SplashContract.Model to SplashModel. It also builds RxPermissions from the splash View's
 * activity, one per activity-scoped component.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.SplashContract;
import com.weibo.wbalk.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class SplashModule {
    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(SplashContract.View view){

        // The cast requires getActivity() to return a FragmentActivity; otherwise
        // ClassCastException is thrown.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
