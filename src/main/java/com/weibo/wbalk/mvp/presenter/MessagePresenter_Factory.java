/*
 * Creates MessagePresenter instances for Dagger. get() passes the model and root view from their
 * providers to the constructor, then sets the error handler, message list and adapter fields
 * through MessagePresenter_MembersInjector's static setters. Each provider is queried once per
 * get() call, and any sharing of the list or adapter between presenter and view comes from how
 * those providers are scoped. create() wraps the five providers, and newInstance() builds a
 * presenter without field injection.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MessageContract;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.mvp.ui.adapter.MessageListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<MessageContract.Model> modelProvider;

  private final Provider<MessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<MessageEntity>> messageListProvider;

  private final Provider<MessageListAdapter> mAdapterProvider;

  public MessagePresenter_Factory(Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<MessageEntity>> messageListProvider,
      Provider<MessageListAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.messageListProvider = messageListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public MessagePresenter get() {
    // The fields are set only after the constructor returns, so construction must not rely on
    // mAdapter, messageList or mRxErrorHandler.
    MessagePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The injection order differs from the field order, but each setter assigns a single field, so
    // the order does not matter.
    MessagePresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    MessagePresenter_MembersInjector.injectMessageList(instance, messageListProvider.get());
    MessagePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static MessagePresenter_Factory create(Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<MessageEntity>> messageListProvider,
      Provider<MessageListAdapter> mAdapterProvider) {
    return new MessagePresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, messageListProvider, mAdapterProvider);
  }

  /**
   * Sets no fields, so a presenter built this way has no adapter, list or error handler until they
   * are injected.
   */
  public static MessagePresenter newInstance(MessageContract.Model model,
      MessageContract.View rootView) {
    return new MessagePresenter(model, rootView);
  }
}
