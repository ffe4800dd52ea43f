/*
 * Builds ProductPresenter instances for Dagger from three providers. get asks the model and view
 * providers for values and builds the presenter through newInstance. It then sets the
 * error-handler field through the members injector, so that field is filled only after
 * construction. create wraps the providers in a new factory, and newInstance builds a presenter
 * without setting that field.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ProductContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
  private final Provider<ProductContract.Model> modelProvider;

  private final Provider<ProductContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ProductPresenter_Factory(
      Provider<ProductContract.Model> modelProvider,
      Provider<ProductContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public ProductPresenter get() {
    // All three providers are asked on every call to get, so each presenter receives whatever the
    // providers return at that moment.
    ProductPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Has to follow construction, because the handler is assigned to a field of the instance that
    // was just created.
    ProductPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static ProductPresenter_Factory create(
      Provider<ProductContract.Model> modelProvider,
      Provider<ProductContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ProductPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Callers of this method get a presenter whose mRxErrorHandler field is still unset.
   */
  public static ProductPresenter newInstance(
      ProductContract.Model model, ProductContract.View rootView) {
    return new ProductPresenter(model, rootView);
  }
}
