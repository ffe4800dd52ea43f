/*
 * Configures the creative forward fragment. CreativeForwardModel backs the contract's Model, and
 * RxPermissions is built once per fragment scope from the activity that hosts the view.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.FragmentScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.CreativeForwardContract;
import com.weibo.wbalk.mvp.model.CreativeForwardModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class CreativeForwardModule {

  @Binds
   abstract CreativeForwardContract.Model bindCreativeForwardModel(CreativeForwardModel model);

  @FragmentScope
  @Provides
  static RxPermissions provideRxPermissions(CreativeForwardContract.View view) {
    // The cast requires view.getActivity() to return a FragmentActivity, and any other type throws
    // a ClassCastException.
    return new RxPermissions((FragmentActivity) view.getActivity());
  }
}
