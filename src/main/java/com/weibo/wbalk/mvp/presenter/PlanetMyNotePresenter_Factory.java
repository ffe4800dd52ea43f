/*
 * Builds a PlanetMyNotePresenter on demand: get() takes a model and a view from their providers,
 * passes both to the constructor, then sets the error-handler field through the static setter of
 * PlanetMyNotePresenter_MembersInjector. create wraps three providers into a factory, and
 * newInstance builds a presenter from values already in hand.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.PlanetMyNoteContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetMyNotePresenter_Factory implements Factory<PlanetMyNotePresenter> {
  private final Provider<PlanetMyNoteContract.Model> modelProvider;

  private final Provider<PlanetMyNoteContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public PlanetMyNotePresenter_Factory(
      Provider<PlanetMyNoteContract.Model> modelProvider,
      Provider<PlanetMyNoteContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  /**
   * The constructor runs before the error handler is assigned, so code in the constructor cannot
   * rely on this factory having set it yet.
   */
  @Override
  public PlanetMyNotePresenter get() {
    PlanetMyNotePresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    PlanetMyNotePresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static PlanetMyNotePresenter_Factory create(
      Provider<PlanetMyNoteContract.Model> modelProvider,
      Provider<PlanetMyNoteContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new PlanetMyNotePresenter_Factory(
        modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * No field is set here; a presenter made this way gets an error handler only if the caller also
   * calls injectMRxErrorHandler.
   */
  public static PlanetMyNotePresenter newInstance(
      PlanetMyNoteContract.Model model, PlanetMyNoteContract.View rootView) {
    return new PlanetMyNotePresenter(model, rootView);
  }
}
