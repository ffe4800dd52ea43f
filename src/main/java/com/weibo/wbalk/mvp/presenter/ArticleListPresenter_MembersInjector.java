/*
 * Sets ArticleListPresenter's injected fields after construction, taking the adapter and the
 * article list from two providers and assigning them straight to the presenter's fields, which
 * therefore must not be private.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ArticleListPresenter_MembersInjector
    implements MembersInjector<ArticleListPresenter> {
  private final Provider<ArticleListAdapter> articleListAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public ArticleListPresenter_MembersInjector(
      Provider<ArticleListAdapter> articleListAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.articleListAdapterProvider = articleListAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  public static MembersInjector<ArticleListPresenter> create(
      Provider<ArticleListAdapter> articleListAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new ArticleListPresenter_MembersInjector(articleListAdapterProvider, articleListProvider);
  }

  /**
   * Fetches from each provider at call time, setting the adapter before the list; any earlier
   * values in those fields are overwritten.
   */
  @Override
  public void injectMembers(ArticleListPresenter instance) {
    injectArticleListAdapter(instance, articleListAdapterProvider.get());
    injectArticleList(instance, articleListProvider.get());
  }

  /**
   * Static so the factory can reuse it with a value it already obtained; a null argument is stored
   * as is.
   */
  public static void injectArticleListAdapter(
      ArticleListPresenter instance, ArticleListAdapter articleListAdapter) {
    instance.articleListAdapter = articleListAdapter;
  }

  public static void injectArticleList(
      ArticleListPresenter instance, List<CaseArticle> articleList) {
    instance.articleList = articleList;
  }
}
