/*
 * Sets the RxErrorHandler field on a WeDreamQuizEntryPresenter that already exists. The static
 * setter does the write and is shared with the presenter's factory, which calls it right after
 * construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamQuizEntryPresenter_MembersInjector
    implements MembersInjector<WeDreamQuizEntryPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamQuizEntryPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamQuizEntryPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamQuizEntryPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamQuizEntryPresenter instance) {
    // Asks the provider for a value on every call, so injecting the same presenter twice can
    // replace its handler.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so a null argument is stored as given.
   */
  public static void injectMRxErrorHandler(WeDreamQuizEntryPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
