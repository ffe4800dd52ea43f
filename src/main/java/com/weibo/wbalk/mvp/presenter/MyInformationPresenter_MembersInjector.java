/*
 * Sets the RxErrorHandler field of an existing MyInformationPresenter. The value comes either from
 * the provider through injectMembers or as a given value through the static method that the
 * factory calls.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInformationPresenter_MembersInjector implements MembersInjector<MyInformationPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public MyInformationPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<MyInformationPresenter> create(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyInformationPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MyInformationPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(MyInformationPresenter instance, RxErrorHandler mRxErrorHandler) {
    // The field must stay non-private and in this package for this assignment to compile.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
