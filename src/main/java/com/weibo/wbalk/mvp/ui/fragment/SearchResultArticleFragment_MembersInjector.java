/*
 * Sets the presenter of a SearchResultArticleFragment from a stored provider, passing it through
 * the base-fragment injector; it injects nothing else. The constructor and create only keep the
 * provider, and get() is called once for each injectMembers call.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultArticleFragment_MembersInjector implements MembersInjector<SearchResultArticleFragment> {
  private final Provider<SearchResultCasePresenter> mPresenterProvider;

  public SearchResultArticleFragment_MembersInjector(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultArticleFragment> create(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    return new SearchResultArticleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultArticleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
