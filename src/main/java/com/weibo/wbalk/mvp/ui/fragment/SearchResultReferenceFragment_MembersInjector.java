/*
 * Fills in the presenter of a SearchResultReferenceFragment. The provider given to the constructor
 * or to create is kept, and each injectMembers call takes a SearchResultCasePresenter from it and
 * stores it through the base fragment injector, where the fragment reads it as mPresenter.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultReferenceFragment_MembersInjector
    implements MembersInjector<SearchResultReferenceFragment> {
  private final Provider<SearchResultCasePresenter> mPresenterProvider;

  public SearchResultReferenceFragment_MembersInjector(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultReferenceFragment> create(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    return new SearchResultReferenceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultReferenceFragment instance) {
    // The provider is asked again on every call, so its scope decides whether presenters are
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
