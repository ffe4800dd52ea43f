/*
 * Fills the articleAdapter and articleList fields of a MyFavoriteAndPraiseArticlePresenter after
 * it has been built. injectMembers takes one value from each stored provider and forwards it to
 * the static setters. MyFavoriteAndPraiseArticlePresenter_Factory calls those setters directly
 * with values it has drawn itself.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseArticlePresenter_MembersInjector
    implements MembersInjector<MyFavoriteAndPraiseArticlePresenter> {
  /**
   * Kept only for injectMembers; the static setters do not use it.
   */
  private final Provider<ArticleListAdapter> articleAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public MyFavoriteAndPraiseArticlePresenter_MembersInjector(
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.articleAdapterProvider = articleAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  public static MembersInjector<MyFavoriteAndPraiseArticlePresenter> create(
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new MyFavoriteAndPraiseArticlePresenter_MembersInjector(
        articleAdapterProvider, articleListProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseArticlePresenter instance) {
    // Draws from the providers on every call, so injecting the same presenter twice can replace
    // both fields.
    injectArticleAdapter(instance, articleAdapterProvider.get());
    injectArticleList(instance, articleListProvider.get());
  }

  /**
   * Direct field write without checks, which needs the field to be reachable from this package.
   */
  public static void injectArticleAdapter(
      MyFavoriteAndPraiseArticlePresenter instance, ArticleListAdapter articleAdapter) {
    instance.articleAdapter = articleAdapter;
  }

  /**
   * Stores the reference, not a copy of the list.
   */
  public static void injectArticleList(
      MyFavoriteAndPraiseArticlePresenter instance, List<CaseArticle> articleList) {
    instance.articleList = articleList;
  }
}
