/*
 * Writes the error handler into an existing DiscoverPresenter. injectMembers pulls one value from
 * the provider and passes it to the static setter, which DiscoverPresenter_Factory.get() also
 * calls.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoverPresenter_MembersInjector implements MembersInjector<DiscoverPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public DiscoverPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<DiscoverPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new DiscoverPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DiscoverPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      DiscoverPresenter instance, RxErrorHandler mRxErrorHandler) {
    // Direct field assignment works because the field is not private and both classes share a
    // package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
