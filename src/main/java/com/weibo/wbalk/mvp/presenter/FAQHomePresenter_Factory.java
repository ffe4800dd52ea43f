/*
 * Builds FAQHomePresenter objects for Dagger. get() takes a model and a view from their providers
 * and passes them to the constructor. It then sets the error-handler field through
 * FAQHomePresenter_MembersInjector before returning the presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.FAQHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FAQHomePresenter_Factory implements Factory<FAQHomePresenter> {
  private final Provider<FAQHomeContract.Model> modelProvider;

  private final Provider<FAQHomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public FAQHomePresenter_Factory(
      Provider<FAQHomeContract.Model> modelProvider,
      Provider<FAQHomeContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public FAQHomePresenter get() {
    // The constructor runs first and the field is set afterwards, so mRxErrorHandler is still
    // unset while FAQHomePresenter's constructor runs.
    FAQHomePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    FAQHomePresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers. None of them is called until get()
   * runs.
   */
  public static FAQHomePresenter_Factory create(
      Provider<FAQHomeContract.Model> modelProvider,
      Provider<FAQHomeContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FAQHomePresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  public static FAQHomePresenter newInstance(
      FAQHomeContract.Model model, FAQHomeContract.View view) {
    return new FAQHomePresenter(model, view);
  }
}
