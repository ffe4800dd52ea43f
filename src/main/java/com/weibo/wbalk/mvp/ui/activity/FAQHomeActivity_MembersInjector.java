/*
 * Assigns a FAQHomeActivity its presenter. One provider is stored, and every injectMembers call
 * draws a fresh value from it. The value is passed to the base-activity injector, where the
 * inherited presenter field lives.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.FAQHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQHomeActivity_MembersInjector implements MembersInjector<FAQHomeActivity> {
  private final Provider<FAQHomePresenter> mPresenterProvider;

  public FAQHomeActivity_MembersInjector(Provider<FAQHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FAQHomeActivity> create(
      Provider<FAQHomePresenter> mPresenterProvider) {
    return new FAQHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FAQHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
