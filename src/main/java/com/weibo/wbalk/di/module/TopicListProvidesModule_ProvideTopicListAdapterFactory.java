/*
 * Builds a topic list adapter on each get() by passing the provider's current list to an instance
 * method of the given module object, so unlike static-module factories it must keep that module. A
 * null adapter raises NullPointerException with the stated message.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.TopicListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicListProvidesModule_ProvideTopicListAdapterFactory implements Factory<TopicListAdapter> {
  // Kept because the provider method is an instance method, so each get() calls it on this same
  // object.
  private final TopicListProvidesModule module;

  private final Provider<List<CaseTopic>> listProvider;

  public TopicListProvidesModule_ProvideTopicListAdapterFactory(
      TopicListProvidesModule module, Provider<List<CaseTopic>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public TopicListAdapter get() {
    return provideTopicListAdapter(module, listProvider.get());
  }

  public static TopicListProvidesModule_ProvideTopicListAdapterFactory create(
      TopicListProvidesModule module, Provider<List<CaseTopic>> listProvider) {
    return new TopicListProvidesModule_ProvideTopicListAdapterFactory(module, listProvider);
  }

  // Static entry for callers that already have a module and a list.
  public static TopicListAdapter provideTopicListAdapter(
      TopicListProvidesModule instance, List<CaseTopic> list) {
    return Preconditions.checkNotNull(
        instance.provideTopicListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
