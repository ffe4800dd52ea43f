/*
 * Gives an EmailBindActivity its presenter, taking one value from the provider on each
 * injectMembers call and setting it through the base activity's injector. No other fields are set
 * here. create only wraps the constructor.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.EmailBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailBindActivity_MembersInjector implements MembersInjector<EmailBindActivity> {
  private final Provider<EmailBindPresenter> mPresenterProvider;

  public EmailBindActivity_MembersInjector(Provider<EmailBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmailBindActivity> create(
      Provider<EmailBindPresenter> mPresenterProvider) {
    return new EmailBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmailBindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
