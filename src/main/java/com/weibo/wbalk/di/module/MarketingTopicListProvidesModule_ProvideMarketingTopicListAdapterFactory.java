/*
 * Supplies a MarketingTopicListAdapter to Dagger by passing the topic list from listProvider into
 * the module's provideMarketingTopicListAdapter method. The list provider is queried on every get,
 * so the adapter is built around whatever list that provider hands out at that moment. The result
 * is checked for null before it is returned.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MarketingTopicListProvidesModule_ProvideMarketingTopicListAdapterFactory implements Factory<MarketingTopicListAdapter> {
  private final MarketingTopicListProvidesModule module;

  private final Provider<List<CaseTopic>> listProvider;

  public MarketingTopicListProvidesModule_ProvideMarketingTopicListAdapterFactory(
      MarketingTopicListProvidesModule module, Provider<List<CaseTopic>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MarketingTopicListAdapter get() {
    // Nothing is cached: each call fetches the list and asks the module for a new adapter.
    return provideMarketingTopicListAdapter(module, listProvider.get());
  }

  public static MarketingTopicListProvidesModule_ProvideMarketingTopicListAdapterFactory create(
      MarketingTopicListProvidesModule module, Provider<List<CaseTopic>> listProvider) {
    return new MarketingTopicListProvidesModule_ProvideMarketingTopicListAdapterFactory(module, listProvider);
  }

  public static MarketingTopicListAdapter provideMarketingTopicListAdapter(
      MarketingTopicListProvidesModule instance, List<CaseTopic> list) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of being handed to the caller.
    return Preconditions.checkNotNull(instance.provideMarketingTopicListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
