/*
 * Creates a MyFavoriteAndPraiseArticlePresenter on each get call. The model and view providers
 * feed the two constructor arguments. The article adapter and article list are then written onto
 * the new instance through the static setters of
 * MyFavoriteAndPraiseArticlePresenter_MembersInjector. All four providers come in through the
 * constructor or create and are kept in final fields.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseArticleContract;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseArticlePresenter_Factory
    implements Factory<MyFavoriteAndPraiseArticlePresenter> {
  /**
   * Source of the model passed to the presenter constructor.
   */
  private final Provider<MyFavoriteAndPraiseArticleContract.Model> modelProvider;

  private final Provider<MyFavoriteAndPraiseArticleContract.View> viewProvider;

  /**
   * Feeds the articleAdapter field, which is set only after construction, so the presenter
   * constructor runs without it.
   */
  private final Provider<ArticleListAdapter> articleAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public MyFavoriteAndPraiseArticlePresenter_Factory(
      Provider<MyFavoriteAndPraiseArticleContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseArticleContract.View> viewProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  @Override
  public MyFavoriteAndPraiseArticlePresenter get() {
    // Step one of two: construct with model and view; the field setters below need this instance
    // to exist.
    MyFavoriteAndPraiseArticlePresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    MyFavoriteAndPraiseArticlePresenter_MembersInjector.injectArticleAdapter(
        instance, articleAdapterProvider.get());
    // The list is assigned last; nothing between construction and return reads the fields, so
    // swapping these two calls would give the same result.
    MyFavoriteAndPraiseArticlePresenter_MembersInjector.injectArticleList(
        instance, articleListProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that takes the same four providers in the same order.
   */
  public static MyFavoriteAndPraiseArticlePresenter_Factory create(
      Provider<MyFavoriteAndPraiseArticleContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseArticleContract.View> viewProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new MyFavoriteAndPraiseArticlePresenter_Factory(
        modelProvider, viewProvider, articleAdapterProvider, articleListProvider);
  }

  /**
   * Constructs without field injection; use get when the adapter and list must also be in place.
   */
  public static MyFavoriteAndPraiseArticlePresenter newInstance(
      MyFavoriteAndPraiseArticleContract.Model model,
      MyFavoriteAndPraiseArticleContract.View view) {
    return new MyFavoriteAndPraiseArticlePresenter(model, view);
  }
}
