/*
 * Writes an RxErrorHandler into the mRxErrorHandler field of a WeDreamExamResultPresenter that
 * already exists. injectMembers takes one handler from the provider per call. The static setter is
 * also called by WeDreamExamResultPresenter_Factory right after construction, so both paths share
 * this one assignment.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamExamResultPresenter_MembersInjector implements MembersInjector<WeDreamExamResultPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamExamResultPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamExamResultPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamExamResultPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamExamResultPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(WeDreamExamResultPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Stores the value as given, null included, replacing any handler set earlier.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
