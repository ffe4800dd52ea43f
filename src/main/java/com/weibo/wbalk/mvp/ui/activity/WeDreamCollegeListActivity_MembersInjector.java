/*
 * Sets the presenter on a WeDreamCollegeListActivity by passing a presenter taken from the
 * provider to the BaseActivity injector. It does the same work as the component's own inject path,
 * but lets a caller supply any presenter provider.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.WeDreamCollegeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeDreamCollegeListActivity_MembersInjector implements
    MembersInjector<WeDreamCollegeListActivity> {
  private final Provider<WeDreamCollegeListPresenter> mPresenterProvider;

  public WeDreamCollegeListActivity_MembersInjector(
      Provider<WeDreamCollegeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeDreamCollegeListActivity> create(
      Provider<WeDreamCollegeListPresenter> mPresenterProvider) {
    return new WeDreamCollegeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeDreamCollegeListActivity instance) {
    // Each call pulls from the provider, so an unscoped provider would hand each activity a fresh
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
