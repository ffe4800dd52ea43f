/*
 * Builds SettingPresenter instances for Dagger in two steps: the constructor gets the model and
 * view from their providers, then the members injector sets the RxErrorHandler field. Callers
 * reach it through create, and newInstance runs only the first step.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.SettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingContract.Model> modelProvider;

  private final Provider<SettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SettingPresenter_Factory(
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public SettingPresenter get() {
    // get asks every provider again on each call and builds a new presenter; until the next line
    // runs, its error handler is null.
    SettingPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SettingPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static SettingPresenter_Factory create(
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SettingPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  public static SettingPresenter newInstance(SettingContract.Model model, SettingContract.View rootView) {
    return new SettingPresenter(model, rootView);
  }
}
