/*
 * Gives a FAQAskQuestionActivity its presenter. The single stored provider is asked once on every
 * injectMembers call. The result is written through the base-activity injector, because the
 * presenter field is declared in BaseActivity, not in this activity.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.FAQAskQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQAskQuestionActivity_MembersInjector
    implements MembersInjector<FAQAskQuestionActivity> {
  private final Provider<FAQAskQuestionPresenter> mPresenterProvider;

  public FAQAskQuestionActivity_MembersInjector(
      Provider<FAQAskQuestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FAQAskQuestionActivity> create(
      Provider<FAQAskQuestionPresenter> mPresenterProvider) {
    return new FAQAskQuestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FAQAskQuestionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
