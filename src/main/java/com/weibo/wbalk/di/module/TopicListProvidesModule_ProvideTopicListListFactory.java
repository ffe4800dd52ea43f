/*
 * Supplies the topic list by calling the module object's instance provider on each get(); a null
 * return raises NullPointerException instead of reaching the injection site.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicListProvidesModule_ProvideTopicListListFactory implements Factory<List<CaseTopic>> {
  // Same module object for every get(), set once at construction.
  private final TopicListProvidesModule module;

  public TopicListProvidesModule_ProvideTopicListListFactory(TopicListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseTopic> get() {
    return provideTopicListList(module);
  }

  public static TopicListProvidesModule_ProvideTopicListListFactory create(
      TopicListProvidesModule module) {
    return new TopicListProvidesModule_ProvideTopicListListFactory(module);
  }

  // Static form lets code obtain the list from a module without creating a factory.
  public static List<CaseTopic> provideTopicListList(TopicListProvidesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTopicListList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
