/*
 * Builds MyDownloadArticlePresenter instances for Dagger. get() runs the constructor with the
 * model and view from their providers, then assigns the article adapter and article list through
 * MyDownloadArticlePresenter_MembersInjector's static setters. Each provider is read once per
 * get() call. create() bundles the four providers, and newInstance() builds a presenter from only
 * the constructor arguments.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyDownloadArticleContract;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadArticlePresenter_Factory implements Factory<MyDownloadArticlePresenter> {
  private final Provider<MyDownloadArticleContract.Model> modelProvider;

  private final Provider<MyDownloadArticleContract.View> viewProvider;

  private final Provider<ArticleListAdapter> articleAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public MyDownloadArticlePresenter_Factory(
      Provider<MyDownloadArticleContract.Model> modelProvider,
      Provider<MyDownloadArticleContract.View> viewProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  @Override
  public MyDownloadArticlePresenter get() {
    // Construction happens before field injection, so the adapter and list are not yet set while
    // the constructor runs.
    MyDownloadArticlePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MyDownloadArticlePresenter_MembersInjector.injectArticleAdapter(instance, articleAdapterProvider.get());
    MyDownloadArticlePresenter_MembersInjector.injectArticleList(instance, articleListProvider.get());
    return instance;
  }

  public static MyDownloadArticlePresenter_Factory create(
      Provider<MyDownloadArticleContract.Model> modelProvider,
      Provider<MyDownloadArticleContract.View> viewProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new MyDownloadArticlePresenter_Factory(modelProvider, viewProvider, articleAdapterProvider, articleListProvider);
  }

  /**
   * Skips field injection, so callers using it must set articleAdapter and articleList themselves.
   */
  public static MyDownloadArticlePresenter newInstance(MyDownloadArticleContract.Model model,
      MyDownloadArticleContract.View view) {
    return new MyDownloadArticlePresenter(model, view);
  }
}
