/*
 * Fills the mRxErrorHandler field of a FAQAskQuestionPresenter. injectMembers reads the provider
 * each time it runs, and the static injectMRxErrorHandler lets the factory set the field with a
 * value it has already resolved.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FAQAskQuestionPresenter_MembersInjector implements MembersInjector<FAQAskQuestionPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public FAQAskQuestionPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<FAQAskQuestionPresenter> create(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FAQAskQuestionPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FAQAskQuestionPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Assigns the field directly, which needs it to be non-private and in the same package.
   */
  public static void injectMRxErrorHandler(FAQAskQuestionPresenter instance,
                                           RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
