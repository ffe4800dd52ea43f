/*
 * Supplies the RxErrorHandler field of an existing SettingPresenter. injectMembers takes a new
 * value from the provider on each call, and SettingPresenter_Factory shares the static setter.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SettingPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<SettingPresenter> create(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SettingPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Assigns the package-visible field directly, with no null check on either argument.
   */
  public static void injectMRxErrorHandler(SettingPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
