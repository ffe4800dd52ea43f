/*
 * Sets the RxErrorHandler field on a WeDreamWrongCollectionPresenter that already exists. It does
 * this either through injectMembers, which calls the provider, or through the static setter that
 * the presenter factory calls after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamWrongCollectionPresenter_MembersInjector
    implements MembersInjector<WeDreamWrongCollectionPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamWrongCollectionPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamWrongCollectionPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamWrongCollectionPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamWrongCollectionPresenter instance) {
    // A new provider value is taken on each call, so repeated injection can replace the handler.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Plain field assignment. Null is stored as given.
   */
  public static void injectMRxErrorHandler(WeDreamWrongCollectionPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
