/*
 * Sets the RxErrorHandler field on a WebviewPresenter that already exists. It works either through
 * injectMembers or through the static setter that WebviewPresenter_Factory calls after
 * construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebviewPresenter_MembersInjector implements MembersInjector<WebviewPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WebviewPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WebviewPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WebviewPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WebviewPresenter instance) {
    // Takes a fresh provider value on every call, so injecting again replaces the handler.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly. Null is stored as given.
   */
  public static void injectMRxErrorHandler(WebviewPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
