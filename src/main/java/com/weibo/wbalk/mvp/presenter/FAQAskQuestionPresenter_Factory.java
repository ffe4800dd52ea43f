/*
 * Builds FAQAskQuestionPresenter instances. The constructor receives the model and view, and the
 * RxErrorHandler is set right after construction through FAQAskQuestionPresenter_MembersInjector.
 * Each get() returns a new presenter and resolves all three providers again.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.FAQAskQuestionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FAQAskQuestionPresenter_Factory implements Factory<FAQAskQuestionPresenter> {
  private final Provider<FAQAskQuestionContract.Model> modelProvider;

  private final Provider<FAQAskQuestionContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  /**
   * Stores the providers only; resolution is deferred until get().
   */
  public FAQAskQuestionPresenter_Factory(Provider<FAQAskQuestionContract.Model> modelProvider,
      Provider<FAQAskQuestionContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public FAQAskQuestionPresenter get() {
    // Construction must come first, because the handler is written into the new instance's field
    // afterward.
    FAQAskQuestionPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    FAQAskQuestionPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static FAQAskQuestionPresenter_Factory create(
      Provider<FAQAskQuestionContract.Model> modelProvider,
      Provider<FAQAskQuestionContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FAQAskQuestionPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Returns a presenter without its error handler, which the caller must then inject.
   */
  public static FAQAskQuestionPresenter newInstance(FAQAskQuestionContract.Model model,
                                                    FAQAskQuestionContract.View view) {
    return new FAQAskQuestionPresenter(model, view);
  }
}
