/*
 * Builds WeDreamPlanetPresenter instances for Dagger's Factory interface. The constructor gets a
 * model and a view from their providers. The RxErrorHandler is then assigned through
 * WeDreamPlanetPresenter_MembersInjector's static setter, so both the factory and the injector
 * write that field in one place.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamPlanetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamPlanetPresenter_Factory implements Factory<WeDreamPlanetPresenter> {
  private final Provider<WeDreamPlanetContract.Model> modelProvider;

  private final Provider<WeDreamPlanetContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamPlanetPresenter_Factory(Provider<WeDreamPlanetContract.Model> modelProvider,
      Provider<WeDreamPlanetContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WeDreamPlanetPresenter get() {
    // Each get() yields a new presenter. Its constructor runs before the handler is set, so it
    // cannot use mRxErrorHandler.
    WeDreamPlanetPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WeDreamPlanetPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeDreamPlanetPresenter_Factory create(Provider<WeDreamPlanetContract.Model> modelProvider,
      Provider<WeDreamPlanetContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamPlanetPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Only passes model and view to the constructor and sets no fields.
   */
  public static WeDreamPlanetPresenter newInstance(WeDreamPlanetContract.Model model, WeDreamPlanetContract.View view) {
    return new WeDreamPlanetPresenter(model, view);
  }
}
