/*
 * Gives InvitationActivity its InvitationPresenter during Dagger member injection. injectMembers
 * takes one presenter from the stored provider and assigns it through BaseActivity_MembersInjector
 * to the activity's presenter field, which initData then calls.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.InvitationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationActivity_MembersInjector implements MembersInjector<InvitationActivity> {
  private final Provider<InvitationPresenter> mPresenterProvider;

  public InvitationActivity_MembersInjector(Provider<InvitationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvitationActivity> create(
      Provider<InvitationPresenter> mPresenterProvider) {
    return new InvitationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
