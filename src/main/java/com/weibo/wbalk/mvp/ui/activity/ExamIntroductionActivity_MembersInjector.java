/*
 * Gives an ExamIntroductionActivity its ExamPresenter for Dagger: the provider passed to the
 * constructor or to create is kept, and each injectMembers call takes one presenter from it and
 * hands it to the base activity's presenter setter.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamIntroductionActivity_MembersInjector implements MembersInjector<ExamIntroductionActivity> {
  private final Provider<ExamPresenter> mPresenterProvider;

  public ExamIntroductionActivity_MembersInjector(Provider<ExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamIntroductionActivity> create(
      Provider<ExamPresenter> mPresenterProvider) {
    return new ExamIntroductionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamIntroductionActivity instance) {
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
