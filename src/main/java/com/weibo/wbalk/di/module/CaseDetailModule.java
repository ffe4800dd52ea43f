/*
 * Binds CaseDetailModel as the CaseDetailContract.Model. It also provides an activity-scoped
 * RxPermissions built from the activity that the injected view reports.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.CaseDetailContract;
import com.weibo.wbalk.mvp.model.CaseDetailModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class CaseDetailModule {

  @Binds
  abstract CaseDetailContract.Model bindCaseDetailModel(CaseDetailModel model);

  /**
   * ActivityScope gives each activity graph one RxPermissions object, shared by everything that
   * injects it.
   */
  @ActivityScope
  @Provides
  static RxPermissions provideRxPermissions(CaseDetailContract.View view) {
    // view.getActivity() is cast to FragmentActivity, so it must return a FragmentActivity or this
    // throws a ClassCastException.
    return new RxPermissions((FragmentActivity) view.getActivity());
  }
}
