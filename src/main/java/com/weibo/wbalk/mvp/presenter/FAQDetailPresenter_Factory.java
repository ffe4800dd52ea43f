/*
 * Produces FAQDetailPresenter instances. get() builds the presenter from the model and view
 * providers, then sets its RxErrorHandler field through FAQDetailPresenter_MembersInjector. Every
 * call yields a new presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.FAQDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FAQDetailPresenter_Factory implements Factory<FAQDetailPresenter> {
  private final Provider<FAQDetailContract.Model> modelProvider;

  private final Provider<FAQDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  /**
   * Stores the providers without resolving any of them.
   */
  public FAQDetailPresenter_Factory(Provider<FAQDetailContract.Model> modelProvider,
      Provider<FAQDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public FAQDetailPresenter get() {
    // The handler is set after construction, so it is not yet available inside the presenter's
    // constructor.
    FAQDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    FAQDetailPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static FAQDetailPresenter_Factory create(Provider<FAQDetailContract.Model> modelProvider,
      Provider<FAQDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FAQDetailPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Builds a presenter with no field injection applied.
   */
  public static FAQDetailPresenter newInstance(FAQDetailContract.Model model,
      FAQDetailContract.View view) {
    return new FAQDetailPresenter(model, view);
  }
}
