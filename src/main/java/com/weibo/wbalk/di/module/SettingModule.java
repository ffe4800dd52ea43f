/*
 * Binds SettingContract.Model to SettingModel. It also makes RxPermissions for the setting View's
 * activity, kept once per activity-scoped component.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.SettingContract;
import com.weibo.wbalk.mvp.model.SettingModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class SettingModule {
    @Binds
    abstract SettingContract.Model bindSettingModel(SettingModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(SettingContract.View view){

        // The activity must be a FragmentActivity; any other type fails this cast with
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
