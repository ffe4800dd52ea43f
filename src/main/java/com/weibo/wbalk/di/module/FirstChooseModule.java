/*
 * Dagger module that binds FirstChooseModel as FirstChooseContract.Model and provides an
 * activity-scoped RxPermissions for the View's activity.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.FirstChooseContract;
import com.weibo.wbalk.mvp.model.FirstChooseModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class FirstChooseModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(FirstChooseContract.View view) {
        // The View's getActivity() must return a FragmentActivity, or the cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract FirstChooseContract.Model bindFirstChooseModel(FirstChooseModel firstChooseModel);
}
