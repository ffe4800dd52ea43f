/*
 * Gives a CreativeBlogDetailActivity its presenter, taking one instance from the provider on each
 * injectMembers call and setting it through the base activity's injector. No other fields are set
 * here, so any other state that activity needs must come from elsewhere. create only wraps the
 * constructor.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreativeBlogDetailActivity_MembersInjector implements MembersInjector<CreativeBlogDetailActivity> {
  private final Provider<CreativeBlogDetailPresenter> mPresenterProvider;

  public CreativeBlogDetailActivity_MembersInjector(
      Provider<CreativeBlogDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreativeBlogDetailActivity> create(
      Provider<CreativeBlogDetailPresenter> mPresenterProvider) {
    return new CreativeBlogDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreativeBlogDetailActivity instance) {
    // Takes a fresh value from the provider on each call; whether that is a new presenter or a
    // shared one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
