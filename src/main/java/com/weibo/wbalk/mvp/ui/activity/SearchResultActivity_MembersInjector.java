/*
 * Supplies the activity's presenter. On each call, injectMembers asks the Provider for a
 * SearchResultPresenter and passes it to BaseActivity_MembersInjector.injectMPresenter for that
 * activity. create is the factory that wraps a given provider.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector
    implements MembersInjector<SearchResultActivity> {
  private final Provider<SearchResultPresenter> mPresenterProvider;

  public SearchResultActivity_MembersInjector(Provider<SearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultActivity> create(
      Provider<SearchResultPresenter> mPresenterProvider) {
    return new SearchResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
