/*
 * Supplies CourseDetailActivity with its presenter. The provider given at construction is kept,
 * and each injectMembers call takes one presenter from it and passes it to the base activity's
 * presenter setter.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<CourseDetailPresenter> mPresenterProvider;

  public CourseDetailActivity_MembersInjector(Provider<CourseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(
      Provider<CourseDetailPresenter> mPresenterProvider) {
    return new CourseDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    // get() is called on every injection, so the provider's own scoping decides whether repeated
    // injections share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
