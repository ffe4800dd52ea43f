/*
 * Supplies PlanetNoteDetailPresenter's single injected field, the error handler. It does so either
 * through injectMembers using the stored provider, or through the static setter that the
 * presenter's factory calls right after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetNoteDetailPresenter_MembersInjector implements MembersInjector<PlanetNoteDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public PlanetNoteDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<PlanetNoteDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new PlanetNoteDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PlanetNoteDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      PlanetNoteDetailPresenter instance, RxErrorHandler mRxErrorHandler) {
    // Writing the field directly requires it to be non-private in the presenter class.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
