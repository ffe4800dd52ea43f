/*
 * Fills CourseDetailPresenter's injected field mRxErrorHandler on an existing instance, taking a
 * fresh value from the provider on each injectMembers call.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseDetailPresenter_MembersInjector implements MembersInjector<CourseDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CourseDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<CourseDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CourseDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CourseDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class is in the
   * presenter's package. CourseDetailPresenter_Factory calls it right after construction.
   */
  public static void injectMRxErrorHandler(
      CourseDetailPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
