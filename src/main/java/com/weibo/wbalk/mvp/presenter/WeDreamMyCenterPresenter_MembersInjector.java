/*
 * Sets mRxErrorHandler on an already constructed WeDreamMyCenterPresenter. injectMembers obtains
 * one handler per call from its provider. The static setter is shared with
 * WeDreamMyCenterPresenter_Factory, which calls it right after creating the presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamMyCenterPresenter_MembersInjector implements MembersInjector<WeDreamMyCenterPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamMyCenterPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamMyCenterPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamMyCenterPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamMyCenterPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(WeDreamMyCenterPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Assigns the argument unchanged, null included, replacing any previous handler.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
