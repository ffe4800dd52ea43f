/*
 * Assigns an RxErrorHandler to the mRxErrorHandler field of an existing WeDreamHomePresenter.
 * injectMembers takes one handler per call from its provider. WeDreamHomePresenter_Factory calls
 * the same static setter after construction, so the field is written in one place.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamHomePresenter_MembersInjector implements MembersInjector<WeDreamHomePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamHomePresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamHomePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamHomePresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamHomePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(WeDreamHomePresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Replaces any earlier handler with the given value, null included.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
