/*
 * Builds MyInformationPresenter for Dagger. The model and root view go to the constructor, and the
 * RxErrorHandler is then set on the instance through MyInformationPresenter_MembersInjector. Every
 * get call reads all three providers again.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyInformationContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInformationPresenter_Factory implements Factory<MyInformationPresenter> {
  private final Provider<MyInformationContract.Model> modelProvider;

  private final Provider<MyInformationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public MyInformationPresenter_Factory(
      Provider<MyInformationContract.Model> modelProvider,
      Provider<MyInformationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public MyInformationPresenter get() {
    // The constructor runs first, so the error handler is still unset while it runs.
    MyInformationPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MyInformationPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static MyInformationPresenter_Factory create(
      Provider<MyInformationContract.Model> modelProvider,
      Provider<MyInformationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyInformationPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  public static MyInformationPresenter newInstance(MyInformationContract.Model model, MyInformationContract.View rootView) {
    // This leaves mRxErrorHandler unset; callers that use it outside get must inject the handler
    // themselves.
    return new MyInformationPresenter(model, rootView);
  }
}
