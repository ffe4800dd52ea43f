/*
 * Injects WeeklyDetailActivity's presenter. create() or the constructor stores a provider, and
 * each injectMembers call takes a WeeklyDetailPresenter from it and sets it through the
 * base-activity injector. This follows the same pattern as the WebviewWithoutHeaderActivity
 * injector, differing only in presenter type.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.WeeklyDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklyDetailActivity_MembersInjector implements MembersInjector<WeeklyDetailActivity> {
  private final Provider<WeeklyDetailPresenter> mPresenterProvider;

  public WeeklyDetailActivity_MembersInjector(Provider<WeeklyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeeklyDetailActivity> create(
      Provider<WeeklyDetailPresenter> mPresenterProvider) {
    return new WeeklyDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeeklyDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
