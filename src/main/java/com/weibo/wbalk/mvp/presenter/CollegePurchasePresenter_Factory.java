/*
 * Builds CollegePurchasePresenter objects for Dagger: the model and view go into the constructor,
 * then the error handler, the item list and the adapter are written into the new object's fields
 * through CollegePurchasePresenter_MembersInjector. Each get() queries all five providers again,
 * so what is shared between presenters depends only on what the providers return.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CollegePurchaseContract;
import com.weibo.wbalk.mvp.model.entity.ConsumeItem;
import com.weibo.wbalk.mvp.ui.adapter.CollegePurchaseAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollegePurchasePresenter_Factory
    implements Factory<CollegePurchasePresenter> {
  private final Provider<CollegePurchaseContract.Model> modelProvider;

  private final Provider<CollegePurchaseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<ConsumeItem.Sub>> consumeListProvider;

  private final Provider<CollegePurchaseAdapter> collegePurchaseAdapterProvider;

  public CollegePurchasePresenter_Factory(
      Provider<CollegePurchaseContract.Model> modelProvider,
      Provider<CollegePurchaseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<ConsumeItem.Sub>> consumeListProvider,
      Provider<CollegePurchaseAdapter> collegePurchaseAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.consumeListProvider = consumeListProvider;
    this.collegePurchaseAdapterProvider = collegePurchaseAdapterProvider;
  }

  @Override
  public CollegePurchasePresenter get() {
    // The fields are assigned after construction, so the constructor cannot see them; the three
    // assignments touch different fields, so their order makes no difference.
    CollegePurchasePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CollegePurchasePresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    CollegePurchasePresenter_MembersInjector.injectConsumeList(instance, consumeListProvider.get());
    CollegePurchasePresenter_MembersInjector.injectCollegePurchaseAdapter(instance, collegePurchaseAdapterProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; no dependency is resolved until get() is called.
   */
  public static CollegePurchasePresenter_Factory create(
      Provider<CollegePurchaseContract.Model> modelProvider,
      Provider<CollegePurchaseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<ConsumeItem.Sub>> consumeListProvider,
      Provider<CollegePurchaseAdapter> collegePurchaseAdapterProvider) {
    return new CollegePurchasePresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, consumeListProvider, collegePurchaseAdapterProvider);
  }

  /**
   * Runs the constructor with no field injection, so a presenter made only this way has null
   * mRxErrorHandler, consumeList and collegePurchaseAdapter until the injector methods run.
   */
  public static CollegePurchasePresenter newInstance(
      CollegePurchaseContract.Model model, CollegePurchaseContract.View rootView) {
    return new CollegePurchasePresenter(model, rootView);
  }
}
