/*
 * Builds ArticlePresenter objects for Dagger by passing the model and view from two providers to
 * its constructor; there are no injected fields, so nothing runs after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ArticleContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final Provider<ArticleContract.Model> modelProvider;

  private final Provider<ArticleContract.View> viewProvider;

  public ArticlePresenter_Factory(
      Provider<ArticleContract.Model> modelProvider,
      Provider<ArticleContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Asks both providers on every call and returns a new presenter each time.
   */
  @Override
  public ArticlePresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static ArticlePresenter_Factory create(
      Provider<ArticleContract.Model> modelProvider,
      Provider<ArticleContract.View> viewProvider) {
    return new ArticlePresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * Static so code that already holds a model and view can build the presenter without providers.
   */
  public static ArticlePresenter newInstance(
      ArticleContract.Model model, ArticleContract.View rootView) {
    return new ArticlePresenter(model, rootView);
  }
}
