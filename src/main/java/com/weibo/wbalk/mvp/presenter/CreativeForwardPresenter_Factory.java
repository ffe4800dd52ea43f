/*
 * Creates CreativeForwardPresenter instances. get() constructs one from a model and a root view
 * taken from their providers. It then sets the presenter's mRxErrorHandler field through
 * CreativeForwardPresenter_MembersInjector. Because the handler is injected only after
 * construction, it is not available in the constructor.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CreativeForwardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreativeForwardPresenter_Factory
    implements Factory<CreativeForwardPresenter> {
  private final Provider<CreativeForwardContract.Model> modelProvider;

  private final Provider<CreativeForwardContract.View> rootViewProvider;

  /**
   * Only this provider feeds field injection; the other two feed the constructor.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CreativeForwardPresenter_Factory(
      Provider<CreativeForwardContract.Model> modelProvider,
      Provider<CreativeForwardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public CreativeForwardPresenter get() {
    // Each get() builds a separate presenter.
    CreativeForwardPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CreativeForwardPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static CreativeForwardPresenter_Factory create(
      Provider<CreativeForwardContract.Model> modelProvider,
      Provider<CreativeForwardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CreativeForwardPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Constructor only, so the returned presenter has no error handler set.
   */
  public static CreativeForwardPresenter newInstance(CreativeForwardContract.Model model, CreativeForwardContract.View rootView) {
    return new CreativeForwardPresenter(model, rootView);
  }
}
