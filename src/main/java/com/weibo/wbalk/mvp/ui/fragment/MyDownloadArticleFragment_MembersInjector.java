/*
 * Fills the presenter, article adapter and article list fields of a MyDownloadArticleFragment from
 * three Dagger providers kept since construction. Each injectMembers call asks each provider for
 * one value, in the order presenter, adapter, list, and assigns it. The presenter field lives on
 * the base fragment, so its own injector sets it. The static inject methods only assign a field
 * and can be used without the providers.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.MyDownloadArticlePresenter;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadArticleFragment_MembersInjector implements MembersInjector<MyDownloadArticleFragment> {
  private final Provider<MyDownloadArticlePresenter> mPresenterProvider;

  private final Provider<ArticleListAdapter> articleAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public MyDownloadArticleFragment_MembersInjector(
      Provider<MyDownloadArticlePresenter> mPresenterProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  public static MembersInjector<MyDownloadArticleFragment> create(
      Provider<MyDownloadArticlePresenter> mPresenterProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new MyDownloadArticleFragment_MembersInjector(mPresenterProvider, articleAdapterProvider, articleListProvider);
  }

  @Override
  public void injectMembers(MyDownloadArticleFragment instance) {
    // Presenter first, then adapter, then list; each provider is asked exactly once per
    // injectMembers call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectArticleAdapter(instance, articleAdapterProvider.get());
    injectArticleList(instance, articleListProvider.get());
  }

  public static void injectArticleAdapter(MyDownloadArticleFragment instance,
      ArticleListAdapter articleAdapter) {
    instance.articleAdapter = articleAdapter;
  }

  public static void injectArticleList(MyDownloadArticleFragment instance,
      List<CaseArticle> articleList) {
    // Only the reference is stored, so changes made to this list elsewhere are seen by the
    // fragment.
    instance.articleList = articleList;
  }
}
