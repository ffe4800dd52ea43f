/*
 * Creates CreativeBlogDetailPresenter instances. get() passes a model and a view from their
 * providers to the constructor. It then stores an RxErrorHandler in the presenter's
 * mRxErrorHandler field through CreativeBlogDetailPresenter_MembersInjector. Because the handler
 * is set after construction, the constructor cannot use it.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreativeBlogDetailPresenter_Factory
    implements Factory<CreativeBlogDetailPresenter> {
  private final Provider<CreativeBlogDetailContract.Model> modelProvider;

  private final Provider<CreativeBlogDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CreativeBlogDetailPresenter_Factory(
      Provider<CreativeBlogDetailContract.Model> modelProvider,
      Provider<CreativeBlogDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public CreativeBlogDetailPresenter get() {
    // Each call yields a new presenter, with a handler freshly requested from its provider.
    CreativeBlogDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    CreativeBlogDetailPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static CreativeBlogDetailPresenter_Factory create(
      Provider<CreativeBlogDetailContract.Model> modelProvider,
      Provider<CreativeBlogDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CreativeBlogDetailPresenter_Factory(
        modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Constructor only, so mRxErrorHandler stays unset until it is injected.
   */
  public static CreativeBlogDetailPresenter newInstance(CreativeBlogDetailContract.Model model, CreativeBlogDetailContract.View view) {
    return new CreativeBlogDetailPresenter(model, view);
  }
}
