/*
 * Builds EmailBindPresenter objects for Dagger. get() constructs the presenter from a model and a
 * view through newInstance, then sets its error handler with the static setter of
 * EmailBindPresenter_MembersInjector. Each get() call asks each provider once. create only wraps
 * the three providers.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.EmailBindContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EmailBindPresenter_Factory implements Factory<EmailBindPresenter> {
  private final Provider<EmailBindContract.Model> modelProvider;

  private final Provider<EmailBindContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public EmailBindPresenter_Factory(
      Provider<EmailBindContract.Model> modelProvider,
      Provider<EmailBindContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public EmailBindPresenter get() {
    // The constructor receives only the model and view. The handler is written in after it
    // returns.
    EmailBindPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    EmailBindPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static EmailBindPresenter_Factory create(
      Provider<EmailBindContract.Model> modelProvider,
      Provider<EmailBindContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new EmailBindPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Returns a presenter without the error handler, which only get() adds.
   */
  public static EmailBindPresenter newInstance(
      EmailBindContract.Model model, EmailBindContract.View rootView) {
    return new EmailBindPresenter(model, rootView);
  }
}
