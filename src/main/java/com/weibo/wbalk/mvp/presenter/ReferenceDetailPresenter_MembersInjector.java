/*
 * Sets the mRxErrorHandler field of an existing ReferenceDetailPresenter. injectMembers fetches a
 * handler from the stored provider on each call and delegates to the static injectMRxErrorHandler.
 * The presenter factory calls that same method directly after construction. The field is
 * package-private, so this class must remain in the presenter's package.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReferenceDetailPresenter_MembersInjector
    implements MembersInjector<ReferenceDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ReferenceDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<ReferenceDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ReferenceDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ReferenceDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      ReferenceDetailPresenter instance, RxErrorHandler mRxErrorHandler) {
    // Replaces any handler assigned earlier; calling it twice keeps only the second value.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
