/*
 * Sets the presenter's injected error-handler field from a provider. It does this either on an
 * existing instance through injectMembers, or directly through the static helper that the factory
 * also calls.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CaseDetailPresenter_MembersInjector implements MembersInjector<CaseDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CaseDetailPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<CaseDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CaseDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CaseDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(CaseDetailPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Direct assignment needs the field to be non-private and in this package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
