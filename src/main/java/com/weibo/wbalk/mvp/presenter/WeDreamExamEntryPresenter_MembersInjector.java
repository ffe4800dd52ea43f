/*
 * Sets the single mRxErrorHandler field of an existing WeDreamExamEntryPresenter from a stored
 * provider. injectMembers takes a fresh value from the provider each time.
 * WeDreamExamEntryPresenter_Factory calls the same static method right after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamExamEntryPresenter_MembersInjector implements
    MembersInjector<WeDreamExamEntryPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamExamEntryPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamExamEntryPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamExamEntryPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamExamEntryPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Overwrites the field unconditionally, including with null.
   */
  public static void injectMRxErrorHandler(WeDreamExamEntryPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
