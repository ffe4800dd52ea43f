/*
 * Creates ExamQuestionPresenter objects. get() resolves the model and view, constructs the
 * presenter with them, and then sets its single injected field, the RxErrorHandler, through
 * ExamQuestionPresenter_MembersInjector. The handler is therefore only present once construction
 * has finished.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ExamQuestionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamQuestionPresenter_Factory implements Factory<ExamQuestionPresenter> {
  private final Provider<ExamQuestionContract.Model> modelProvider;

  private final Provider<ExamQuestionContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  /**
   * Keeps the three providers; no dependency is resolved until get() is called.
   */
  public ExamQuestionPresenter_Factory(
      Provider<ExamQuestionContract.Model> modelProvider,
      Provider<ExamQuestionContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public ExamQuestionPresenter get() {
    // Builds a new presenter on each call and queries every provider again.
    ExamQuestionPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ExamQuestionPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static ExamQuestionPresenter_Factory create(Provider<ExamQuestionContract.Model> modelProvider,
                                                     Provider<ExamQuestionContract.View> viewProvider,
                                                     Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ExamQuestionPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mRxErrorHandler has not been set yet.
   */
  public static ExamQuestionPresenter newInstance(ExamQuestionContract.Model model, ExamQuestionContract.View view) {
    return new ExamQuestionPresenter(model, view);
  }
}
