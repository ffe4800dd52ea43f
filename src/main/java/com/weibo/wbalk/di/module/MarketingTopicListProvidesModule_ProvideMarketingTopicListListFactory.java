/*
 * Supplies the List<CaseTopic> binding by calling provideMarketingTopicListList on the held module
 * instance and rejecting a null result. It takes no other inputs, so the module passed at
 * construction is its only state.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MarketingTopicListProvidesModule_ProvideMarketingTopicListListFactory implements Factory<List<CaseTopic>> {
  private final MarketingTopicListProvidesModule module;

  public MarketingTopicListProvidesModule_ProvideMarketingTopicListListFactory(
      MarketingTopicListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseTopic> get() {
    return provideMarketingTopicListList(module);
  }

  public static MarketingTopicListProvidesModule_ProvideMarketingTopicListListFactory create(
      MarketingTopicListProvidesModule module) {
    return new MarketingTopicListProvidesModule_ProvideMarketingTopicListListFactory(module);
  }

  public static List<CaseTopic> provideMarketingTopicListList(MarketingTopicListProvidesModule instance) {
    // Static so a caller that already holds a module can get the list without a factory object; a
    // null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMarketingTopicListList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
