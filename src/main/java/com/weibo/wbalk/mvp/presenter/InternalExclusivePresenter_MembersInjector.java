/*
 * Sets the RxErrorHandler field on an InternalExclusivePresenter that already exists.
 * injectMembers reads the provider once per call and passes the value to injectMRxErrorHandler,
 * which InternalExclusivePresenter_Factory also calls after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InternalExclusivePresenter_MembersInjector implements MembersInjector<InternalExclusivePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public InternalExclusivePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<InternalExclusivePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new InternalExclusivePresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(InternalExclusivePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(InternalExclusivePresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Plain assignment that overwrites any handler already in the field, with no null check.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
