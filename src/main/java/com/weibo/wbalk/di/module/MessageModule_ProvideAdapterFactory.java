/*
 * Builds a MessageListAdapter for Dagger by fetching the message list from listProvider and
 * passing it to the static MessageModule.provideAdapter, then checking that the result is not
 * null. No module instance is held because the module method is static.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.mvp.ui.adapter.MessageListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MessageModule_ProvideAdapterFactory implements Factory<MessageListAdapter> {
  private final Provider<List<MessageEntity>> listProvider;

  public MessageModule_ProvideAdapterFactory(Provider<List<MessageEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public MessageListAdapter get() {
    return provideAdapter(listProvider.get());
  }

  public static MessageModule_ProvideAdapterFactory create(
      Provider<List<MessageEntity>> listProvider) {
    return new MessageModule_ProvideAdapterFactory(listProvider);
  }

  public static MessageListAdapter provideAdapter(List<MessageEntity> list) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(MessageModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
