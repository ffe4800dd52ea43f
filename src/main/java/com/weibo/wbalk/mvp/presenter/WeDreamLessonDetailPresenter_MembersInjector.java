/*
 * Writes an RxErrorHandler into the mRxErrorHandler field of a WeDreamLessonDetailPresenter that
 * already exists. Each injectMembers call asks the provider once.
 * WeDreamLessonDetailPresenter_Factory uses the static setter directly after construction, so both
 * paths share one assignment.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamLessonDetailPresenter_MembersInjector implements MembersInjector<WeDreamLessonDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamLessonDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamLessonDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamLessonDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamLessonDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(WeDreamLessonDetailPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // The given value, including null, replaces whatever the field held before.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
