/*
 * Fills in the presenter of a SearchResultCaseFragment. The provider passed to the constructor or
 * to create is kept, and each injectMembers call asks it for a SearchResultCasePresenter and
 * stores that on the fragment through the base fragment injector.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultCaseFragment_MembersInjector
    implements MembersInjector<SearchResultCaseFragment> {
  private final Provider<SearchResultCasePresenter> mPresenterProvider;

  public SearchResultCaseFragment_MembersInjector(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultCaseFragment> create(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    return new SearchResultCaseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultCaseFragment instance) {
    // Every injection calls get, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
