/*
 * Fills the presenter, article list and article adapter fields of a
 * MyFavoriteAndPraiseArticleFragment from three Dagger providers kept since construction. Unlike
 * the download injectors, the list is fetched and assigned before the adapter, so code that relies
 * on provider side effects sees that order. The presenter is set through the base-fragment
 * injector because that field belongs to the base class. The static inject methods only assign a
 * field.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseArticlePresenter;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseArticleFragment_MembersInjector implements MembersInjector<MyFavoriteAndPraiseArticleFragment> {
  private final Provider<MyFavoriteAndPraiseArticlePresenter> mPresenterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  private final Provider<ArticleListAdapter> articleAdapterProvider;

  public MyFavoriteAndPraiseArticleFragment_MembersInjector(
      Provider<MyFavoriteAndPraiseArticlePresenter> mPresenterProvider,
      Provider<List<CaseArticle>> articleListProvider,
      Provider<ArticleListAdapter> articleAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.articleListProvider = articleListProvider;
    this.articleAdapterProvider = articleAdapterProvider;
  }

  public static MembersInjector<MyFavoriteAndPraiseArticleFragment> create(
      Provider<MyFavoriteAndPraiseArticlePresenter> mPresenterProvider,
      Provider<List<CaseArticle>> articleListProvider,
      Provider<ArticleListAdapter> articleAdapterProvider) {
    return new MyFavoriteAndPraiseArticleFragment_MembersInjector(mPresenterProvider, articleListProvider, articleAdapterProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseArticleFragment instance) {
    // Order here is presenter, list, adapter, and each provider is asked once per injectMembers
    // call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectArticleList(instance, articleListProvider.get());
    injectArticleAdapter(instance, articleAdapterProvider.get());
  }

  public static void injectArticleList(MyFavoriteAndPraiseArticleFragment instance,
      List<CaseArticle> articleList) {
    // Stores the reference as given, so the fragment shares this list with any other holder of it.
    instance.articleList = articleList;
  }

  public static void injectArticleAdapter(MyFavoriteAndPraiseArticleFragment instance,
      ArticleListAdapter articleAdapter) {
    instance.articleAdapter = articleAdapter;
  }
}
