/*
 * Fills in the presenter of a SearchResultCreativeBlogFragment. The provider given to the
 * constructor or to create is kept, and each injectMembers call takes a SearchResultCasePresenter
 * from it and stores it through the base fragment injector, so this fragment uses the same
 * presenter type as the case results.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultCreativeBlogFragment_MembersInjector
    implements MembersInjector<SearchResultCreativeBlogFragment> {
  private final Provider<SearchResultCasePresenter> mPresenterProvider;

  public SearchResultCreativeBlogFragment_MembersInjector(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultCreativeBlogFragment> create(
      Provider<SearchResultCasePresenter> mPresenterProvider) {
    return new SearchResultCreativeBlogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultCreativeBlogFragment instance) {
    // The provider is asked again on every call, so its scope decides whether presenters are
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
