/*
 * Produces WeDreamHomePresenter objects for Dagger's Factory interface. The model and view
 * providers feed the constructor. Afterwards the RxErrorHandler provider's value is written into
 * the new presenter through WeDreamHomePresenter_MembersInjector's static setter. Every call to
 * get() goes through newInstance, which always uses new, so no presenter is shared between calls.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamHomePresenter_Factory implements Factory<WeDreamHomePresenter> {
  private final Provider<WeDreamHomeContract.Model> modelProvider;

  private final Provider<WeDreamHomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamHomePresenter_Factory(Provider<WeDreamHomeContract.Model> modelProvider,
      Provider<WeDreamHomeContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WeDreamHomePresenter get() {
    // The presenter is complete only after the handler assignment below, so the constructor body
    // cannot depend on mRxErrorHandler.
    WeDreamHomePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WeDreamHomePresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeDreamHomePresenter_Factory create(Provider<WeDreamHomeContract.Model> modelProvider,
      Provider<WeDreamHomeContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamHomePresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  public static WeDreamHomePresenter newInstance(WeDreamHomeContract.Model model, WeDreamHomeContract.View view) {
    return new WeDreamHomePresenter(model, view);
  }
}
