/*
 * Dagger members injector that fills ExamQuestionFragment's presenter. create only wraps the
 * provider; injectMembers pulls a value from it and passes it to the base fragment's injector.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.ExamQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamQuestionFragment_MembersInjector implements MembersInjector<ExamQuestionFragment> {
  private final Provider<ExamQuestionPresenter> mPresenterProvider;

  public ExamQuestionFragment_MembersInjector(Provider<ExamQuestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamQuestionFragment> create(
      Provider<ExamQuestionPresenter> mPresenterProvider) {
    return new ExamQuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamQuestionFragment instance) {
    // The provider is asked on every call, so how long the presenter lives depends on how that
    // provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
