/*
 * Injects a ProductDetailActivity from two providers. The presenter goes through the base
 * activity's injector, and the image loader is assigned to the activity's mImageLoader field.
 * create and the constructor only store the providers. Each injectMembers call asks both providers
 * once, presenter first, so their scoping decides whether instances are shared.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.weibo.wbalk.mvp.presenter.ProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<ProductDetailPresenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<ProductDetailPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<ProductDetailPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new ProductDetailActivity_MembersInjector(mPresenterProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It writes the field directly, which
   * requires mImageLoader to be accessible from this package.
   */
  public static void injectMImageLoader(ProductDetailActivity instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
