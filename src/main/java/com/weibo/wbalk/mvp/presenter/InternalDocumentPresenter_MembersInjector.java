/*
 * Sets the RxErrorHandler field of an existing InternalDocumentPresenter. injectMembers reads the
 * provider once and passes the value to the static setter, which the factory also calls right
 * after constructing a presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InternalDocumentPresenter_MembersInjector implements MembersInjector<InternalDocumentPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public InternalDocumentPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<InternalDocumentPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new InternalDocumentPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(InternalDocumentPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * This is a direct field write, so the field must be visible from this package.
   */
  public static void injectMRxErrorHandler(InternalDocumentPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
