/*
 * Fills MessageListActivity's injected fields from three Dagger providers: first the presenter,
 * through the base activity's injector, then the list adapter, then the message list. Each
 * injectMembers call takes a value from every provider, so whether instances are shared or new
 * depends on how the providers are bound.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.mvp.presenter.MessagePresenter;
import com.weibo.wbalk.mvp.ui.adapter.MessageListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  private final Provider<MessageListAdapter> mAdapterProvider;

  private final Provider<List<MessageEntity>> messageListProvider;

  public MessageListActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider,
      Provider<MessageListAdapter> mAdapterProvider,
      Provider<List<MessageEntity>> messageListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.messageListProvider = messageListProvider;
  }

  /**
   * Static factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<MessageListActivity> create(
      Provider<MessagePresenter> mPresenterProvider,
      Provider<MessageListAdapter> mAdapterProvider,
      Provider<List<MessageEntity>> messageListProvider) {
    return new MessageListActivity_MembersInjector(mPresenterProvider, mAdapterProvider, messageListProvider);
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    // The list set here is what the activity's click listener indexes until showMessageList
    // replaces it.
    injectMessageList(instance, messageListProvider.get());
  }

  /**
   * Static setters let a field be set directly, without holding providers; the field must not be
   * private in the activity.
   */
  public static void injectMAdapter(MessageListActivity instance, MessageListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMessageList(MessageListActivity instance, List<MessageEntity> messageList) {
    instance.messageList = messageList;
  }
}
