/*
 * Sets the RxErrorHandler field on an existing InternalDocumentSearchPresenter. injectMembers
 * takes one value from the stored provider and hands it to injectMRxErrorHandler, the same static
 * setter the factory uses right after the constructor.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InternalDocumentSearchPresenter_MembersInjector implements MembersInjector<InternalDocumentSearchPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public InternalDocumentSearchPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<InternalDocumentSearchPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new InternalDocumentSearchPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(InternalDocumentSearchPresenter instance) {
    // Each call asks the provider again. Whether the same handler comes back depends on the
    // provider's binding.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(InternalDocumentSearchPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
