/*
 * Fills in the presenter of a SearchResultCreativePicFragment. The provider given to the
 * constructor or to create is kept, and each injectMembers call takes a SearchResultCasePresenter
 * from it and stores it through the base fragment injector, the same presenter type the case
 * results use.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultCreativePicFragment_MembersInjector
    implements MembersInjector<SearchResultCreativePicFragment> {
  private final Provider<SearchResultCasePresenter> mPresenterProvider;

  public SearchResultCreativePicFragment_MembersInjector(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultCreativePicFragment> create(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    return new SearchResultCreativePicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultCreativePicFragment instance) {
    // The provider is asked again on every call, so its scope decides whether presenters are
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
