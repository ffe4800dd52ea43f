/*
 * Supplies SettingBindActivity's presenter. Each injectMembers call takes a fresh get() from the
 * provider and passes it to the base activity's injector, which sets mPresenter. The provider
 * decides whether that instance is new or shared, and create is only a static shorthand for the
 * constructor.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.EmailBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingBindActivity_MembersInjector implements MembersInjector<SettingBindActivity> {
  private final Provider<EmailBindPresenter> mPresenterProvider;

  public SettingBindActivity_MembersInjector(
      Provider<EmailBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingBindActivity> create(
      Provider<EmailBindPresenter> mPresenterProvider) {
    return new SettingBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingBindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
