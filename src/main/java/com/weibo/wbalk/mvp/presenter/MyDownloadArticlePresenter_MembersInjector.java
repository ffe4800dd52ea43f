/*
 * Assigns the articleAdapter and articleList fields of a MyDownloadArticlePresenter that already
 * exists. injectMembers() takes one value from each provider and routes it through the static
 * setters. The factory also calls these setters after construction, so both paths set the same
 * fields the same way.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadArticlePresenter_MembersInjector implements MembersInjector<MyDownloadArticlePresenter> {
  private final Provider<ArticleListAdapter> articleAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public MyDownloadArticlePresenter_MembersInjector(
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.articleAdapterProvider = articleAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  public static MembersInjector<MyDownloadArticlePresenter> create(
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new MyDownloadArticlePresenter_MembersInjector(articleAdapterProvider, articleListProvider);
  }

  /**
   * Each call pulls new values from the providers and replaces whatever the fields held before.
   */
  @Override
  public void injectMembers(MyDownloadArticlePresenter instance) {
    injectArticleAdapter(instance, articleAdapterProvider.get());
    injectArticleList(instance, articleListProvider.get());
  }

  public static void injectArticleAdapter(MyDownloadArticlePresenter instance,
      ArticleListAdapter articleAdapter) {
    instance.articleAdapter = articleAdapter;
  }

  /**
   * Stores the list reference itself, without a copy or a null check.
   */
  public static void injectArticleList(MyDownloadArticlePresenter instance,
      List<CaseArticle> articleList) {
    instance.articleList = articleList;
  }
}
