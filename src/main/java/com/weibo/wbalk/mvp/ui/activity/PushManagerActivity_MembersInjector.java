/*
 * Dagger members injector for the push settings activity. injectMembers takes a presenter from the
 * provider and hands it to BaseActivity's injector, which sets mPresenter.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.PushManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushManagerActivity_MembersInjector
    implements MembersInjector<PushManagerActivity> {
  private final Provider<PushManagerPresenter> mPresenterProvider;

  public PushManagerActivity_MembersInjector(
      Provider<PushManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushManagerActivity> create(
      Provider<PushManagerPresenter> mPresenterProvider) {
    return new PushManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PushManagerActivity instance) {
    // get() is called on every injection, so the provider decides whether the presenter is reused
    // or created anew.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
