/*
 * Fills a RankListActivity's injected fields from two providers. The constructor and create only
 * hold the providers, and nothing is fetched until injectMembers runs. injectMembers then calls
 * get once on each provider, hands the presenter to the base activity's injector, and assigns the
 * image loader straight to the package-visible field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.weibo.wbalk.mvp.presenter.RankListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankListActivity_MembersInjector implements MembersInjector<RankListActivity> {
  private final Provider<RankListPresenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public RankListActivity_MembersInjector(Provider<RankListPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<RankListActivity> create(
      Provider<RankListPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new RankListActivity_MembersInjector(mPresenterProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(RankListActivity instance) {
    // The presenter is set before the image loader. Both are fetched fresh from their providers on
    // each call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(RankListActivity instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
