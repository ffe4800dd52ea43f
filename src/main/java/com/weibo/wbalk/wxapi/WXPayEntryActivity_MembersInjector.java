/*
 * Dagger members injector for WXPayEntryActivity. It keeps a provider of CheckoutPresenter and, on
 * each injectMembers call, takes one presenter from it and stores it as the activity's mPresenter
 * through the base activity injector.
 */
package com.weibo.wbalk.wxapi;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.CheckoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<CheckoutPresenter> mPresenterProvider;

  public WXPayEntryActivity_MembersInjector(Provider<CheckoutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(Provider<CheckoutPresenter> mPresenterProvider) {
    return new WXPayEntryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
