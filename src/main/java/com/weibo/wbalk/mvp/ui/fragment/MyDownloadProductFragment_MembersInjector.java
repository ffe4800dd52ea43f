/*
 * Fills the presenter, product adapter and product list fields of a MyDownloadProductFragment from
 * three Dagger providers kept since construction. Each injectMembers call asks every provider for
 * one value, in the order presenter, adapter, list, and assigns it. The presenter is set through
 * the base-fragment injector because that field is declared on the base class. The static inject
 * methods only assign their field and can be called on their own.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.mvp.presenter.MyDownloadProductPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ProductAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadProductFragment_MembersInjector implements MembersInjector<MyDownloadProductFragment> {
  private final Provider<MyDownloadProductPresenter> mPresenterProvider;

  private final Provider<ProductAdapter> productAdapterProvider;

  private final Provider<List<ProductsInfo>> productListProvider;

  public MyDownloadProductFragment_MembersInjector(
      Provider<MyDownloadProductPresenter> mPresenterProvider,
      Provider<ProductAdapter> productAdapterProvider,
      Provider<List<ProductsInfo>> productListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.productAdapterProvider = productAdapterProvider;
    this.productListProvider = productListProvider;
  }

  public static MembersInjector<MyDownloadProductFragment> create(
      Provider<MyDownloadProductPresenter> mPresenterProvider,
      Provider<ProductAdapter> productAdapterProvider,
      Provider<List<ProductsInfo>> productListProvider) {
    return new MyDownloadProductFragment_MembersInjector(mPresenterProvider, productAdapterProvider, productListProvider);
  }

  @Override
  public void injectMembers(MyDownloadProductFragment instance) {
    // Each get happens here, so the providers are asked for values only when a fragment is
    // injected, once per call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectProductAdapter(instance, productAdapterProvider.get());
    injectProductList(instance, productListProvider.get());
  }

  public static void injectProductAdapter(MyDownloadProductFragment instance,
      ProductAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }

  public static void injectProductList(MyDownloadProductFragment instance,
      List<ProductsInfo> productList) {
    // Stores the reference as given, so the fragment shares this list with any other holder of it.
    instance.productList = productList;
  }
}
