/*
 * Fills an ArticleListFragment's injectable fields from three providers: the presenter goes
 * through the base fragment's injector, and the adapter and article list are written straight into
 * the fragment's own fields. A caller builds the injector with create or the constructor, then
 * calls injectMembers for each fragment instance. Each call takes a new value from every provider,
 * so whether fragments share an adapter or list depends on how those providers are scoped.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.ArticleListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArticleListFragment_MembersInjector implements MembersInjector<ArticleListFragment> {
  private final Provider<ArticleListPresenter> mPresenterProvider;

  private final Provider<ArticleListAdapter> articleAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public ArticleListFragment_MembersInjector(Provider<ArticleListPresenter> mPresenterProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  public static MembersInjector<ArticleListFragment> create(
      Provider<ArticleListPresenter> mPresenterProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new ArticleListFragment_MembersInjector(mPresenterProvider, articleAdapterProvider, articleListProvider);
  }

  @Override
  public void injectMembers(ArticleListFragment instance) {
    // Values are drawn in a fixed order (presenter, then adapter, then list), so any side effects
    // of the providers happen in that sequence.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectArticleAdapter(instance, articleAdapterProvider.get());
    injectArticleList(instance, articleListProvider.get());
  }

  // Static direct field writes, usable without an injector instance; they need the target fields
  // to be visible from this package.
  public static void injectArticleAdapter(ArticleListFragment instance,
      ArticleListAdapter articleAdapter) {
    instance.articleAdapter = articleAdapter;
  }

  public static void injectArticleList(ArticleListFragment instance,
      List<CaseArticle> articleList) {
    instance.articleList = articleList;
  }
}
