/*
 * Fills the injected RxErrorHandler field of an existing OrderListPresenter. injectMembers fetches
 * a handler from the stored provider and delegates to the static setter, which the factory also
 * calls directly after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenter_MembersInjector implements MembersInjector<OrderListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OrderListPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<OrderListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OrderListPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(OrderListPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // The direct field write works because the field is package-private and this class lives in
    // the same package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
