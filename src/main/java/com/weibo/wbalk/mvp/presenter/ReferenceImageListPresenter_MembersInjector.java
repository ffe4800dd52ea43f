/*
 * Dagger members injector that fills the presenter's injected RxErrorHandler field. injectMembers
 * takes a handler from the provider on each call, and the static setter is also called directly by
 * the factory after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReferenceImageListPresenter_MembersInjector
    implements MembersInjector<ReferenceImageListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ReferenceImageListPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<ReferenceImageListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ReferenceImageListPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ReferenceImageListPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which requires this class to share the presenter's
   * package.
   */
  public static void injectMRxErrorHandler(
      ReferenceImageListPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
