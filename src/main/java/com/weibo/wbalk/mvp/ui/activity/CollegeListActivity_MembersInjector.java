/*
 * Dagger members injector for the college list screen. It keeps a provider of the list presenter,
 * and each injectMembers call takes one presenter from that provider and passes it to the base
 * activity's presenter injector.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.CollegeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollegeListActivity_MembersInjector implements MembersInjector<CollegeListActivity> {
  private final Provider<CollegeListPresenter> mPresenterProvider;

  public CollegeListActivity_MembersInjector(Provider<CollegeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollegeListActivity> create(
      Provider<CollegeListPresenter> mPresenterProvider) {
    return new CollegeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollegeListActivity instance) {
    // The provider is asked at injection time, so its scope decides whether this is a fresh or a
    // shared presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
