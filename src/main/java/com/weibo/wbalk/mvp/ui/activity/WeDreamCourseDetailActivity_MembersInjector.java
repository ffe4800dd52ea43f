/*
 * Injects only the presenter into a WeDreamCourseDetailActivity. It takes one value from the
 * provider on each injectMembers call and hands it to the base activity's injector, which owns
 * that field. create is a static factory that matches the constructor.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.WeDreamCourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeDreamCourseDetailActivity_MembersInjector implements MembersInjector<WeDreamCourseDetailActivity> {
  private final Provider<WeDreamCourseDetailPresenter> mPresenterProvider;

  public WeDreamCourseDetailActivity_MembersInjector(
      Provider<WeDreamCourseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeDreamCourseDetailActivity> create(
      Provider<WeDreamCourseDetailPresenter> mPresenterProvider) {
    return new WeDreamCourseDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeDreamCourseDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
