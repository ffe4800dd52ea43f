/*
 * Creates a PlanetNoteDetailPresenter from a model and view drawn from providers, then sets its
 * error-handler field via PlanetNoteDetailPresenter_MembersInjector's static setter. The three
 * providers are stored once and asked again on every get(), so repeated calls yield separate
 * presenters. create and newInstance offer the same construction without calling get().
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.PlanetNoteDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetNoteDetailPresenter_Factory implements Factory<PlanetNoteDetailPresenter> {
  private final Provider<PlanetNoteDetailContract.Model> modelProvider;

  private final Provider<PlanetNoteDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public PlanetNoteDetailPresenter_Factory(
      Provider<PlanetNoteDetailContract.Model> modelProvider,
      Provider<PlanetNoteDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  /**
   * Field injection follows construction, so the error handler is not set by this factory while
   * the constructor runs.
   */
  @Override
  public PlanetNoteDetailPresenter get() {
    PlanetNoteDetailPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    PlanetNoteDetailPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static PlanetNoteDetailPresenter_Factory create(
      Provider<PlanetNoteDetailContract.Model> modelProvider,
      Provider<PlanetNoteDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new PlanetNoteDetailPresenter_Factory(
        modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Only the constructor runs here; setting the error handler field is left to the caller.
   */
  public static PlanetNoteDetailPresenter newInstance(
      PlanetNoteDetailContract.Model model, PlanetNoteDetailContract.View rootView) {
    return new PlanetNoteDetailPresenter(model, rootView);
  }
}
