/*
 * Sets LessonDetailPresenter's injected error-handler field from a provider. The static
 * injectMRxErrorHandler is shared with the factory, so both creation paths assign the field the
 * same way.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LessonDetailPresenter_MembersInjector implements MembersInjector<LessonDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public LessonDetailPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<LessonDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new LessonDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(LessonDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(LessonDetailPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Plain assignment with no null check, made possible by the field being package-visible in the
    // same package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
