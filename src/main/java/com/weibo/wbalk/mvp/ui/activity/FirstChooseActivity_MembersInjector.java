/*
 * Injects FirstChooseActivity's only dependency, its presenter. Each injectMembers call takes a
 * presenter from the provider stored at construction and hands it to the shared base-activity
 * injector.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.FirstChoosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstChooseActivity_MembersInjector
    implements MembersInjector<FirstChooseActivity> {
  private final Provider<FirstChoosePresenter> mPresenterProvider;

  public FirstChooseActivity_MembersInjector(Provider<FirstChoosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FirstChooseActivity> create(
      Provider<FirstChoosePresenter> mPresenterProvider) {
    // A static factory that does the same thing as the constructor.
    return new FirstChooseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirstChooseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
