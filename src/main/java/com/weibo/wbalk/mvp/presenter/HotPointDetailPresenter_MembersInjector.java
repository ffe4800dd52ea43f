/*
 * Assigns the error handler field of an existing HotPointDetailPresenter, taking one value from
 * the stored provider on each injectMembers call. The public static setter is shared with the
 * presenter's factory.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotPointDetailPresenter_MembersInjector implements MembersInjector<HotPointDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public HotPointDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<HotPointDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new HotPointDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(HotPointDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      HotPointDetailPresenter instance, RxErrorHandler mRxErrorHandler) {
    // A plain field assignment, so the field must be reachable from this package. A null handler
    // is stored without complaint.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
