/*
 * Fills an ExamActivity's presenter, option adapter and image loader from three providers, one
 * value from each per injectMembers call. The presenter goes through the base activity's injector.
 * The adapter and the loader are written straight into package-visible fields by the static
 * helpers, which can also be used without an instance.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.weibo.wbalk.mvp.presenter.ExamDetailPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ExamOptionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamActivity_MembersInjector implements MembersInjector<ExamActivity> {
  private final Provider<ExamDetailPresenter> mPresenterProvider;

  private final Provider<ExamOptionAdapter> mAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ExamActivity_MembersInjector(Provider<ExamDetailPresenter> mPresenterProvider,
      Provider<ExamOptionAdapter> mAdapterProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ExamActivity> create(
      Provider<ExamDetailPresenter> mPresenterProvider,
      Provider<ExamOptionAdapter> mAdapterProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new ExamActivity_MembersInjector(mPresenterProvider, mAdapterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ExamActivity instance) {
    // Order of assignment: the presenter, then mAdapter, then imageLoader.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectMAdapter(ExamActivity instance, ExamOptionAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectImageLoader(ExamActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
