/*
 * Assigns an RxErrorHandler to the mRxErrorHandler field of an existing
 * CreativeBlogDetailPresenter. The value comes from the stored provider in injectMembers, or from
 * the caller in the static injectMRxErrorHandler, which the factory also calls.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreativeBlogDetailPresenter_MembersInjector
    implements MembersInjector<CreativeBlogDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CreativeBlogDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<CreativeBlogDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CreativeBlogDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CreativeBlogDetailPresenter instance) {
    // A handler is requested on every call, so repeated injection replaces the field.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      CreativeBlogDetailPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
