/*
 * Supplies the message list by calling the static MessageModule.provideMessageList, which returns
 * a new empty ArrayList on each call. The factory keeps no state, so create hands out one shared
 * instance from InstanceHolder.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.MessageEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MessageModule_ProvideMessageListFactory implements Factory<List<MessageEntity>> {
  @Override
  public List<MessageEntity> get() {
    return provideMessageList();
  }

  public static MessageModule_ProvideMessageListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<MessageEntity> provideMessageList() {
    return Preconditions.checkNotNull(MessageModule.provideMessageList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialized only when create first reads INSTANCE, so under JVM class initialization rules the
   * single instance is made lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MessageModule_ProvideMessageListFactory INSTANCE = new MessageModule_ProvideMessageListFactory();
  }
}
