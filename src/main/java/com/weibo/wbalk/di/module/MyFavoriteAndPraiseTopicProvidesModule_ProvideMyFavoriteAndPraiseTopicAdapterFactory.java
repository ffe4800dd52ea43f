/*
 * Produces the MarketingTopicListAdapter that Dagger injects. get() first resolves the topic list
 * from the held provider, then passes it to the module's
 * provideMyFavoriteAndPraiseTopicAdapter(list). The static helper rejects a null adapter with a
 * NullPointerException.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseTopicProvidesModule_ProvideMyFavoriteAndPraiseTopicAdapterFactory implements Factory<MarketingTopicListAdapter> {
  private final MyFavoriteAndPraiseTopicProvidesModule module;

  /**
   * A provider instead of a resolved list, so the list binding is consulted each time an adapter
   * is requested.
   */
  private final Provider<List<CaseTopic>> listProvider;

  public MyFavoriteAndPraiseTopicProvidesModule_ProvideMyFavoriteAndPraiseTopicAdapterFactory(
      MyFavoriteAndPraiseTopicProvidesModule module, Provider<List<CaseTopic>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MarketingTopicListAdapter get() {
    // The list must be resolved before the module call because it is that call's only argument; if
    // the provider throws, no adapter is created.
    return provideMyFavoriteAndPraiseTopicAdapter(module, listProvider.get());
  }

  public static MyFavoriteAndPraiseTopicProvidesModule_ProvideMyFavoriteAndPraiseTopicAdapterFactory create(
      MyFavoriteAndPraiseTopicProvidesModule module, Provider<List<CaseTopic>> listProvider) {
    return new MyFavoriteAndPraiseTopicProvidesModule_ProvideMyFavoriteAndPraiseTopicAdapterFactory(module, listProvider);
  }

  public static MarketingTopicListAdapter provideMyFavoriteAndPraiseTopicAdapter(
      MyFavoriteAndPraiseTopicProvidesModule instance, List<CaseTopic> list) {
    return Preconditions.checkNotNull(instance.provideMyFavoriteAndPraiseTopicAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
