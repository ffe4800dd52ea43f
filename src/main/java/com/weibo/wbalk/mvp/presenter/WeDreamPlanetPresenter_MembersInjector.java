/*
 * Writes an RxErrorHandler into the mRxErrorHandler field of an existing WeDreamPlanetPresenter.
 * injectMembers requests one handler from the provider each call. WeDreamPlanetPresenter_Factory
 * calls the same static setter after construction, so the assignment is shared.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamPlanetPresenter_MembersInjector implements MembersInjector<WeDreamPlanetPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamPlanetPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamPlanetPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamPlanetPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamPlanetPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(WeDreamPlanetPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // The field takes exactly the given value, null included, overwriting any earlier one.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
