/*
 * Supplies the presenter to a WebviewActivity: injectMembers takes an instance from the held
 * provider and sets it through BaseActivity's injector. The constructor and create only store the
 * provider.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.WebviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<WebviewPresenter> mPresenterProvider;

  public WebviewActivity_MembersInjector(Provider<WebviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebviewActivity> create(
      Provider<WebviewPresenter> mPresenterProvider) {
    return new WebviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
