/*
 * Writes the RxErrorHandler into an existing WeeklyDetailPresenter. It takes the value from the
 * provider in injectMembers, or as a ready value in the static method the factory calls.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeeklyDetailPresenter_MembersInjector implements MembersInjector<WeeklyDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeeklyDetailPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeeklyDetailPresenter> create(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeeklyDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeeklyDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(WeeklyDetailPresenter instance, RxErrorHandler mRxErrorHandler) {
    // This is a plain assignment from this package, so the field cannot be private, and a later
    // call replaces the handler.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
