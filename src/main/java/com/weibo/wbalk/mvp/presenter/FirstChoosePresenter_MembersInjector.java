/*
 * Sets the RxErrorHandler on an existing FirstChoosePresenter, which getIndustries and
 * uploadIndustries then pass to their ErrorHandleSubscriber. injectMembers takes one value from
 * the stored provider, and the factory calls the static helper.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FirstChoosePresenter_MembersInjector
    implements MembersInjector<FirstChoosePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public FirstChoosePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<FirstChoosePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FirstChoosePresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FirstChoosePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Direct write to the package-visible field, replacing any earlier handler.
   */
  public static void injectMRxErrorHandler(
      FirstChoosePresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
