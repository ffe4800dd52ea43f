/*
 * Injects the presenter of a FAQDetailActivity. create or the constructor keeps one provider, and
 * injectMembers takes a value from it each time. It hands that value to the base-activity
 * injector, which owns the presenter field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.FAQDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQDetailActivity_MembersInjector implements MembersInjector<FAQDetailActivity> {
  private final Provider<FAQDetailPresenter> mPresenterProvider;

  public FAQDetailActivity_MembersInjector(Provider<FAQDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FAQDetailActivity> create(
      Provider<FAQDetailPresenter> mPresenterProvider) {
    return new FAQDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FAQDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
