/*
 * Injects dependencies into DiscoverFragment for Dagger. It holds providers for the presenter and
 * the image loader; injectMembers takes one instance from each, setting the presenter through the
 * base fragment's injector and mImageLoader directly.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.weibo.wbalk.mvp.presenter.DiscoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<DiscoverPresenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public DiscoverFragment_MembersInjector(Provider<DiscoverPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<DiscoverPresenter> mPresenterProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new DiscoverFragment_MembersInjector(mPresenterProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // The presenter field is declared in the base fragment, so its own injector sets it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(DiscoverFragment instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
