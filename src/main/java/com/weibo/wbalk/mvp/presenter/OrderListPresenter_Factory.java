/*
 * Builds OrderListPresenter instances for the dependency graph. get() pulls the model and view
 * from their providers and constructs the presenter through newInstance. It then sets the
 * error-handler field through the members injector before returning the instance. Every get() call
 * asks each provider again, so whether instances are shared depends on the providers passed to
 * create or the constructor.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.OrderListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final Provider<OrderListContract.Model> modelProvider;

  private final Provider<OrderListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OrderListPresenter_Factory(
      Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Constructor injection must come first, because field injection needs an existing instance to
    // write into.
    OrderListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    OrderListPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static OrderListPresenter_Factory create(
      Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OrderListPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Plain constructor call with no field injection; callers using it alone get a presenter whose
   * mRxErrorHandler is unset.
   */
  public static OrderListPresenter newInstance(OrderListContract.Model model, OrderListContract.View rootView) {
    return new OrderListPresenter(model, rootView);
  }
}
