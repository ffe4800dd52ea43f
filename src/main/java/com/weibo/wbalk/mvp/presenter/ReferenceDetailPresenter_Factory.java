/*
 * Builds ReferenceDetailPresenter instances for Dagger from model, view and error-handler
 * providers. get asks the model and view providers for values, constructs the presenter through
 * newInstance, and then sets mRxErrorHandler through the members injector. Field injection
 * therefore always happens after the constructor has run. create wraps the three providers in a
 * new factory, and newInstance builds a presenter with no handler set.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ReferenceDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReferenceDetailPresenter_Factory implements Factory<ReferenceDetailPresenter> {
  private final Provider<ReferenceDetailContract.Model> modelProvider;

  private final Provider<ReferenceDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ReferenceDetailPresenter_Factory(
      Provider<ReferenceDetailContract.Model> modelProvider,
      Provider<ReferenceDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public ReferenceDetailPresenter get() {
    // Each call to get asks the providers again, so the presenter receives whatever they return at
    // that moment.
    ReferenceDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Sets the handler on the instance just built; skipping this leaves the field null.
    ReferenceDetailPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static ReferenceDetailPresenter_Factory create(
      Provider<ReferenceDetailContract.Model> modelProvider,
      Provider<ReferenceDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ReferenceDetailPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mRxErrorHandler is still unset, because this method does not inject
   * members.
   */
  public static ReferenceDetailPresenter newInstance(
      ReferenceDetailContract.Model model, ReferenceDetailContract.View rootView) {
    return new ReferenceDetailPresenter(model, rootView);
  }
}
