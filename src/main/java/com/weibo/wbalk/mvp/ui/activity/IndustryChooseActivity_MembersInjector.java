/*
 * Injects IndustryChooseActivity's presenter: injectMembers takes one value from the provider and
 * stores it through the base activity's injector into the mPresenter field. Each injectMembers
 * call asks the provider again.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.FirstChoosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndustryChooseActivity_MembersInjector implements MembersInjector<IndustryChooseActivity> {
  private final Provider<FirstChoosePresenter> mPresenterProvider;

  public IndustryChooseActivity_MembersInjector(
      Provider<FirstChoosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndustryChooseActivity> create(
      Provider<FirstChoosePresenter> mPresenterProvider) {
    return new IndustryChooseActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * @see {@link BaseActivity#mPresenter}
   */
  @Override
  public void injectMembers(IndustryChooseActivity instance) {
    // The presenter must be set before the activity's initData, which calls it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
