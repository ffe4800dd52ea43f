/*
 * Injects only the presenter into a WeDreamExamResultActivity. Each injectMembers call takes one
 * value from the provider and passes it to the base activity's injector, which owns the field.
 * create is a static factory that matches the constructor.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.WeDreamExamResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeDreamExamResultActivity_MembersInjector implements MembersInjector<WeDreamExamResultActivity> {
  private final Provider<WeDreamExamResultPresenter> mPresenterProvider;

  public WeDreamExamResultActivity_MembersInjector(
      Provider<WeDreamExamResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeDreamExamResultActivity> create(
      Provider<WeDreamExamResultPresenter> mPresenterProvider) {
    return new WeDreamExamResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeDreamExamResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
