/*
 * Sets the RxErrorHandler field of a CheckoutPresenter that already exists, either from the stored
 * provider through injectMembers or from a ready value through the static method that the factory
 * calls.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckoutPresenter_MembersInjector implements MembersInjector<CheckoutPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CheckoutPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<CheckoutPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CheckoutPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CheckoutPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      CheckoutPresenter instance, RxErrorHandler mRxErrorHandler) {
    // Direct field write, so the field must stay visible in this package; any earlier value is
    // replaced.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
