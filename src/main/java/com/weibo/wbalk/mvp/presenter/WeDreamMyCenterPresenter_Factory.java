/*
 * Supplies WeDreamMyCenterPresenter objects for Dagger's Factory interface. get() constructs the
 * presenter from provided model and view values. It then stores the provided RxErrorHandler
 * through WeDreamMyCenterPresenter_MembersInjector's static setter, so the factory and the
 * injector write that field with the same code.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamMyCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamMyCenterPresenter_Factory implements Factory<WeDreamMyCenterPresenter> {
  private final Provider<WeDreamMyCenterContract.Model> modelProvider;

  private final Provider<WeDreamMyCenterContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamMyCenterPresenter_Factory(Provider<WeDreamMyCenterContract.Model> modelProvider,
      Provider<WeDreamMyCenterContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WeDreamMyCenterPresenter get() {
    // Construction must come first because the handler is assigned to the resulting object; until
    // then mRxErrorHandler is not set by this code.
    WeDreamMyCenterPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WeDreamMyCenterPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeDreamMyCenterPresenter_Factory create(Provider<WeDreamMyCenterContract.Model> modelProvider,
      Provider<WeDreamMyCenterContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamMyCenterPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Calls only the constructor and reads no provider, so the handler field stays unset by this
   * method.
   */
  public static WeDreamMyCenterPresenter newInstance(WeDreamMyCenterContract.Model model,
      WeDreamMyCenterContract.View view) {
    return new WeDreamMyCenterPresenter(model, view);
  }
}
