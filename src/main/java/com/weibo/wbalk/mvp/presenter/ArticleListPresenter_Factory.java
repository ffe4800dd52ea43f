/*
 * Builds ArticleListPresenter objects for Dagger from four providers. get() first constructs the
 * presenter with the model and view, then sets the adapter and article list fields through
 * ArticleListPresenter_MembersInjector, so those fields are still unset while the constructor
 * runs.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ArticleListContract;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ArticleListPresenter_Factory implements Factory<ArticleListPresenter> {
  private final Provider<ArticleListContract.Model> modelProvider;

  private final Provider<ArticleListContract.View> viewProvider;

  private final Provider<ArticleListAdapter> articleListAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public ArticleListPresenter_Factory(
      Provider<ArticleListContract.Model> modelProvider,
      Provider<ArticleListContract.View> viewProvider,
      Provider<ArticleListAdapter> articleListAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.articleListAdapterProvider = articleListAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  /**
   * Each call asks every provider once and returns a new presenter; whether the model, view,
   * adapter and list objects are shared between calls depends on how those providers are scoped.
   */
  @Override
  public ArticleListPresenter get() {
    ArticleListPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    ArticleListPresenter_MembersInjector.injectArticleListAdapter(
        instance, articleListAdapterProvider.get());
    ArticleListPresenter_MembersInjector.injectArticleList(instance, articleListProvider.get());
    return instance;
  }

  public static ArticleListPresenter_Factory create(
      Provider<ArticleListContract.Model> modelProvider,
      Provider<ArticleListContract.View> viewProvider,
      Provider<ArticleListAdapter> articleListAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new ArticleListPresenter_Factory(
        modelProvider, viewProvider, articleListAdapterProvider, articleListProvider);
  }

  /**
   * Runs only the constructor, so a presenter made here has articleListAdapter and articleList
   * unset unless the caller injects them.
   */
  public static ArticleListPresenter newInstance(
      ArticleListContract.Model model, ArticleListContract.View rootView) {
    return new ArticleListPresenter(model, rootView);
  }
}
