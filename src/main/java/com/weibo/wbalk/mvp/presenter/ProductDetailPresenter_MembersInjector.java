/*
 * Sets ProductDetailPresenter's one injected field, its error handler. injectMembers takes the
 * value from the stored provider, while the static setter takes it from the caller;
 * ProductDetailPresenter_Factory calls that setter after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductDetailPresenter_MembersInjector implements MembersInjector<ProductDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ProductDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<ProductDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ProductDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  /**
   * Every call asks the provider again and overwrites the field with the result.
   */
  @Override
  public void injectMembers(ProductDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      ProductDetailPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
