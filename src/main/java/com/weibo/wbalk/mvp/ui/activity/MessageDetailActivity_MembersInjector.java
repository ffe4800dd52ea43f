/*
 * Dagger members injector for MessageDetailActivity. create wraps a presenter provider. Each
 * injectMembers call takes a presenter from that provider and assigns it to the activity's
 * mPresenter through BaseActivity's injector.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageDetailActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // The provider is asked on every call, so whether instances are shared depends on how the
    // presenter is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
