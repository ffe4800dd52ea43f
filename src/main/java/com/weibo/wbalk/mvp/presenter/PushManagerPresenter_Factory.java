/*
 * Builds PushManagerPresenter instances for Dagger. get takes a model and a view from their
 * providers and constructs the presenter through newInstance. It then sets the rxErrorHandler
 * field through the members injector. That order matters because requestPushSetting hands this
 * field to its error subscriber. create wraps the three providers in a factory, and newInstance
 * constructs a presenter without the handler.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.PushManagerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushManagerPresenter_Factory implements Factory<PushManagerPresenter> {
  private final Provider<PushManagerContract.Model> modelProvider;

  private final Provider<PushManagerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public PushManagerPresenter_Factory(
      Provider<PushManagerContract.Model> modelProvider,
      Provider<PushManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public PushManagerPresenter get() {
    PushManagerPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must run after newInstance; until this call the presenter's rxErrorHandler field is still
    // null.
    PushManagerPresenter_MembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static PushManagerPresenter_Factory create(
      Provider<PushManagerContract.Model> modelProvider,
      Provider<PushManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new PushManagerPresenter_Factory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  /**
   * A presenter made only through this method has no error handler, so requestPushSetting would
   * pass null to its subscriber.
   */
  public static PushManagerPresenter newInstance(
      PushManagerContract.Model model, PushManagerContract.View rootView) {
    return new PushManagerPresenter(model, rootView);
  }
}
