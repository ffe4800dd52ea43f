/*
 * Sets the RxErrorHandler field on a FAQHomePresenter that already exists. injectMembers does this
 * with the stored provider, and FAQHomePresenter_Factory calls the static helper directly.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FAQHomePresenter_MembersInjector implements MembersInjector<FAQHomePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public FAQHomePresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<FAQHomePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FAQHomePresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FAQHomePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Writes the package-visible field directly. Any earlier value is overwritten, and a null
   * argument is stored without a check.
   */
  public static void injectMRxErrorHandler(
      FAQHomePresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
