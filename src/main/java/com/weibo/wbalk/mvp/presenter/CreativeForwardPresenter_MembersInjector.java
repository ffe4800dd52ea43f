/*
 * Sets the mRxErrorHandler field of an existing CreativeForwardPresenter. The value comes from the
 * stored provider in injectMembers, or from the caller in the static injectMRxErrorHandler, which
 * the factory uses after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreativeForwardPresenter_MembersInjector
    implements MembersInjector<CreativeForwardPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CreativeForwardPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<CreativeForwardPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CreativeForwardPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CreativeForwardPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      CreativeForwardPresenter instance, RxErrorHandler mRxErrorHandler) {
    // Overwrites any handler already present on the instance.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
