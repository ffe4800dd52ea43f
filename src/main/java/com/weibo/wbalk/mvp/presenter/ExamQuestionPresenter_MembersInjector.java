/*
 * Writes an RxErrorHandler into an ExamQuestionPresenter's mRxErrorHandler field. This happens
 * either through injectMembers, which reads the provider, or through the static
 * injectMRxErrorHandler that the factory calls directly.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamQuestionPresenter_MembersInjector implements MembersInjector<ExamQuestionPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ExamQuestionPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<ExamQuestionPresenter> create(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ExamQuestionPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ExamQuestionPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Direct field assignment, so the field must be visible within this package.
   */
  public static void injectMRxErrorHandler(ExamQuestionPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
