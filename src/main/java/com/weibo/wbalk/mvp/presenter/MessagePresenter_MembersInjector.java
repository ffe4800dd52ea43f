/*
 * Sets the three @Inject fields of an existing MessagePresenter: the RxErrorHandler, the message
 * list and the list adapter. injectMembers() takes one value from each provider and passes it to
 * the static setters. MessagePresenter_Factory also calls these setters right after construction.
 * The setters write package-visible fields directly with no checks, so this class must stay in the
 * presenter's package.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.mvp.ui.adapter.MessageListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<MessageEntity>> messageListProvider;

  private final Provider<MessageListAdapter> mAdapterProvider;

  public MessagePresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<MessageEntity>> messageListProvider,
      Provider<MessageListAdapter> mAdapterProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.messageListProvider = messageListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MessagePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<MessageEntity>> messageListProvider,
      Provider<MessageListAdapter> mAdapterProvider) {
    return new MessagePresenter_MembersInjector(mRxErrorHandlerProvider, messageListProvider, mAdapterProvider);
  }

  /**
   * getMessageList() and getMessageDetail() subscribe with mRxErrorHandler and use mAdapter, so
   * this must run before either of them is called.
   */
  @Override
  public void injectMembers(MessagePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectMessageList(instance, messageListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMRxErrorHandler(MessagePresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  /**
   * Stores the list reference itself. The presenter later clears and refills this list on refresh,
   * so any other holder of the same list sees those changes.
   */
  public static void injectMessageList(MessagePresenter instance, List<MessageEntity> messageList) {
    instance.messageList = messageList;
  }

  public static void injectMAdapter(MessagePresenter instance, MessageListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
