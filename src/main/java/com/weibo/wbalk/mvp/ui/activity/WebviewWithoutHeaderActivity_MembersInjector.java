/*
 * Injects WebviewWithoutHeaderActivity's presenter. The constructor or create() stores a provider,
 * and each injectMembers call takes one WebviewPresenter from it and passes it to the
 * base-activity injector, which sets mPresenter. Whether repeated calls share one presenter
 * depends on the provider's scope.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.WebviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewWithoutHeaderActivity_MembersInjector implements MembersInjector<WebviewWithoutHeaderActivity> {
  private final Provider<WebviewPresenter> mPresenterProvider;

  public WebviewWithoutHeaderActivity_MembersInjector(Provider<WebviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebviewWithoutHeaderActivity> create(Provider<WebviewPresenter> mPresenterProvider) {
    return new WebviewWithoutHeaderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebviewWithoutHeaderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
