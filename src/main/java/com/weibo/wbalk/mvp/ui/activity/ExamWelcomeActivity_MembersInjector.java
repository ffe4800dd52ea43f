/*
 * Supplies an ExamWelcomeActivity with its presenter. The injector keeps a single Dagger provider,
 * and each injectMembers call takes a presenter from it. The presenter is stored through the
 * base-activity injector, since the field it fills belongs to BaseActivity.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamWelcomeActivity_MembersInjector
    implements MembersInjector<ExamWelcomeActivity> {
  private final Provider<ExamPresenter> mPresenterProvider;

  public ExamWelcomeActivity_MembersInjector(Provider<ExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamWelcomeActivity> create(
      Provider<ExamPresenter> mPresenterProvider) {
    return new ExamWelcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamWelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
