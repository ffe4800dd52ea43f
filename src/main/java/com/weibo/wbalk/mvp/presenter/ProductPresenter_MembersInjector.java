/*
 * Sets the RxErrorHandler field of a ProductPresenter that already exists. injectMembers takes a
 * handler from the stored provider and passes it to the static injectMRxErrorHandler. The
 * presenter factory calls that same static method directly with a value from its own provider. The
 * assignment reaches a package-private field, so it only works because both classes share one
 * package.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductPresenter_MembersInjector implements MembersInjector<ProductPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ProductPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<ProductPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ProductPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ProductPresenter instance) {
    // The provider is asked for a handler each time an instance is injected.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      ProductPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
