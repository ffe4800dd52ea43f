/*
 * Sets the RxErrorHandler field on an already constructed SplashPresenter. SplashPresenter_Factory
 * also uses the static injectMRxErrorHandler, which writes the package-private field directly and
 * so needs this class to sit in the presenter's package.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SplashPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SplashPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(SplashPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
