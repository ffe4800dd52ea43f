/*
 * Supplies LessonDetailActivity with its presenter through Dagger. The injector keeps a presenter
 * provider. Each injectMembers call asks that provider for a presenter and passes it to the base
 * activity's injector, which sets the presenter field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.LessonDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailActivity_MembersInjector implements MembersInjector<LessonDetailActivity> {
  private final Provider<LessonDetailPresenter> mPresenterProvider;

  public LessonDetailActivity_MembersInjector(Provider<LessonDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LessonDetailActivity> create(
      Provider<LessonDetailPresenter> mPresenterProvider) {
    return new LessonDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LessonDetailActivity instance) {
    // Calls get() once per injection, so whether the presenter is new or shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
