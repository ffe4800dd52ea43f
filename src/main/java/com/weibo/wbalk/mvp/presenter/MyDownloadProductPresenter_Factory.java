/*
 * Builds a wired MyDownloadProductPresenter on each request. get pulls a model and a view from
 * their providers to call the presenter constructor, then sets the adapter and product list fields
 * through the static setters of MyDownloadProductPresenter_MembersInjector. The four providers are
 * fixed at construction, so every get call draws its values from the same sources.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyDownloadProductContract;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.mvp.ui.adapter.ProductAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadProductPresenter_Factory
    implements Factory<MyDownloadProductPresenter> {
  /**
   * Read once per get call; whether each call yields a shared or a new object depends on how the
   * provider is bound.
   */
  private final Provider<MyDownloadProductContract.Model> modelProvider;

  private final Provider<MyDownloadProductContract.View> viewProvider;

  private final Provider<ProductAdapter> productAdapterProvider;

  private final Provider<List<ProductsInfo>> productListProvider;

  public MyDownloadProductPresenter_Factory(
      Provider<MyDownloadProductContract.Model> modelProvider,
      Provider<MyDownloadProductContract.View> viewProvider,
      Provider<ProductAdapter> productAdapterProvider,
      Provider<List<ProductsInfo>> productListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.productAdapterProvider = productAdapterProvider;
    this.productListProvider = productListProvider;
  }

  @Override
  public MyDownloadProductPresenter get() {
    // Constructor injection comes first because the adapter and list can only be written onto an
    // existing instance, so neither field is set yet while the presenter constructor runs.
    MyDownloadProductPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MyDownloadProductPresenter_MembersInjector.injectProductAdapter(
        instance, productAdapterProvider.get());
    MyDownloadProductPresenter_MembersInjector.injectProductList(
        instance, productListProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static MyDownloadProductPresenter_Factory create(
      Provider<MyDownloadProductContract.Model> modelProvider,
      Provider<MyDownloadProductContract.View> viewProvider,
      Provider<ProductAdapter> productAdapterProvider,
      Provider<List<ProductsInfo>> productListProvider) {
    return new MyDownloadProductPresenter_Factory(
        modelProvider, viewProvider, productAdapterProvider, productListProvider);
  }

  /**
   * Calls only the constructor; the adapter and list fields are not touched here, and get sets
   * them afterwards.
   */
  public static MyDownloadProductPresenter newInstance(
      MyDownloadProductContract.Model model, MyDownloadProductContract.View view) {
    return new MyDownloadProductPresenter(model, view);
  }
}
