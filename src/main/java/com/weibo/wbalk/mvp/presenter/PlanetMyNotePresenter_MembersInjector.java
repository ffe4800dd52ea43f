/*
 * Assigns the one injectable field of PlanetMyNotePresenter, its error handler. The value comes
 * either from the stored provider via injectMembers or directly through the public static setter,
 * which the presenter's factory also calls.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetMyNotePresenter_MembersInjector implements MembersInjector<PlanetMyNotePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public PlanetMyNotePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<PlanetMyNotePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new PlanetMyNotePresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  /**
   * Calls get() once per invocation, so injecting the same presenter twice replaces the handler
   * with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(PlanetMyNotePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      PlanetMyNotePresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
