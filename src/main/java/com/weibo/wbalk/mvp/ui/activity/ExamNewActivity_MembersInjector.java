/*
 * Gives an ExamNewActivity only its presenter for Dagger: the constructor or create stores an
 * ExamNewPresenter provider. Each injectMembers call takes one instance from it and passes it to
 * the base activity's presenter setter.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.ExamNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamNewActivity_MembersInjector implements MembersInjector<ExamNewActivity> {
  private final Provider<ExamNewPresenter> mPresenterProvider;

  public ExamNewActivity_MembersInjector(Provider<ExamNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamNewActivity> create(
      Provider<ExamNewPresenter> mPresenterProvider) {
    return new ExamNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
