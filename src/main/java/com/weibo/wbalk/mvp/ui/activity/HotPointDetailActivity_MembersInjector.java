/*
 * Fills a HotPointDetailActivity's presenter and image loader from two providers that are stored
 * at construction. Each injectMembers call sets the presenter first, through the shared
 * base-activity injector, and then the image loader through this class's static setter.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.weibo.wbalk.mvp.presenter.HotPointDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotPointDetailActivity_MembersInjector
    implements MembersInjector<HotPointDetailActivity> {
  private final Provider<HotPointDetailPresenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public HotPointDetailActivity_MembersInjector(
      Provider<HotPointDetailPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<HotPointDetailActivity> create(
      Provider<HotPointDetailPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new HotPointDetailActivity_MembersInjector(mPresenterProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(HotPointDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * The setter is static and assigns the field directly, so mImageLoader must not be private in
   * HotPointDetailActivity.
   */
  public static void injectMImageLoader(HotPointDetailActivity instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
