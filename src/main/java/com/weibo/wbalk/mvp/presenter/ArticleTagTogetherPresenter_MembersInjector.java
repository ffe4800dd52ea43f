/*
 * Fills ArticleTagTogetherPresenter's adapter and article list fields after the presenter exists,
 * reading each value from a provider and writing it straight into the presenter's non-private
 * fields.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ArticleTagTogetherPresenter_MembersInjector
    implements MembersInjector<ArticleTagTogetherPresenter> {
  private final Provider<ArticleListAdapter> articleListAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public ArticleTagTogetherPresenter_MembersInjector(
      Provider<ArticleListAdapter> articleListAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.articleListAdapterProvider = articleListAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  public static MembersInjector<ArticleTagTogetherPresenter> create(
      Provider<ArticleListAdapter> articleListAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new ArticleTagTogetherPresenter_MembersInjector(
        articleListAdapterProvider, articleListProvider);
  }

  /**
   * Both providers are read on every call, adapter first and list second, and any existing field
   * values are replaced.
   */
  @Override
  public void injectMembers(ArticleTagTogetherPresenter instance) {
    injectArticleListAdapter(instance, articleListAdapterProvider.get());
    injectArticleList(instance, articleListProvider.get());
  }

  /**
   * Static so the factory can inject values it already fetched without building an injector
   * instance; null is assigned without a check.
   */
  public static void injectArticleListAdapter(
      ArticleTagTogetherPresenter instance, ArticleListAdapter articleListAdapter) {
    instance.articleListAdapter = articleListAdapter;
  }

  public static void injectArticleList(
      ArticleTagTogetherPresenter instance, List<CaseArticle> articleList) {
    instance.articleList = articleList;
  }
}
