/*
 * Creates WeDreamWrongCollectionPresenter objects for Dagger. It constructs each presenter from a
 * model and a view taken from their providers, then sets its RxErrorHandler field through
 * WeDreamWrongCollectionPresenter_MembersInjector. newInstance performs only the first of these
 * two steps.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamWrongCollectionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamWrongCollectionPresenter_Factory
    implements Factory<WeDreamWrongCollectionPresenter> {
  private final Provider<WeDreamWrongCollectionContract.Model> modelProvider;

  private final Provider<WeDreamWrongCollectionContract.View> viewProvider;

  /**
   * Queried once per get(), after the model and view providers.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamWrongCollectionPresenter_Factory(
      Provider<WeDreamWrongCollectionContract.Model> modelProvider,
      Provider<WeDreamWrongCollectionContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WeDreamWrongCollectionPresenter get() {
    // Each call asks the model and view providers again and always builds a new presenter.
    WeDreamWrongCollectionPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Runs after the constructor, so the presenter's constructor cannot see a handler set by this
    // factory.
    WeDreamWrongCollectionPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeDreamWrongCollectionPresenter_Factory create(
      Provider<WeDreamWrongCollectionContract.Model> modelProvider,
      Provider<WeDreamWrongCollectionContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamWrongCollectionPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Constructs without field injection, so mRxErrorHandler stays unset until a caller injects it.
   */
  public static WeDreamWrongCollectionPresenter newInstance(
      WeDreamWrongCollectionContract.Model model,
      WeDreamWrongCollectionContract.View rootView) {
    return new WeDreamWrongCollectionPresenter(model, rootView);
  }
}
