/*
 * Sets the RxErrorHandler on a FAQDetailPresenter, either from the provider in injectMembers or
 * from a value passed to the static method that the factory uses.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FAQDetailPresenter_MembersInjector implements MembersInjector<FAQDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public FAQDetailPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<FAQDetailPresenter> create(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FAQDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FAQDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible within this package.
   */
  public static void injectMRxErrorHandler(FAQDetailPresenter instance,
                                           RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
