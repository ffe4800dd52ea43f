/*
 * Sets the mRxErrorHandler field of an existing WeDreamExamVerifyPresenter. injectMembers draws
 * one handler from the provider each time it runs. WeDreamExamVerifyPresenter_Factory reuses the
 * static setter right after it constructs a presenter, so both routes assign the field the same
 * way.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamExamVerifyPresenter_MembersInjector implements MembersInjector<WeDreamExamVerifyPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamExamVerifyPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamExamVerifyPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamExamVerifyPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamExamVerifyPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(WeDreamExamVerifyPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // The field is overwritten with exactly the argument, null included.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
