/*
 * Fills in the presenter of a SearchResultCreativeVideoFragment. The provider given to the
 * constructor or to create is kept, and each injectMembers call takes a SearchResultCasePresenter
 * from it and stores it through the base fragment injector, the same presenter type the case
 * results use.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultCreativeVideoFragment_MembersInjector
    implements MembersInjector<SearchResultCreativeVideoFragment> {
  private final Provider<SearchResultCasePresenter> mPresenterProvider;

  public SearchResultCreativeVideoFragment_MembersInjector(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultCreativeVideoFragment> create(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    return new SearchResultCreativeVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultCreativeVideoFragment instance) {
    // The provider is asked again on every call, so its scope decides whether presenters are
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
