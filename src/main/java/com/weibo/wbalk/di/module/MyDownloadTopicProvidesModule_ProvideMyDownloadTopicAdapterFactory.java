/*
 * Produces a MarketingTopicListAdapter from the CaseTopic list that listProvider yields, using
 * MyDownloadTopicProvidesModule's provideMyDownloadTopicAdapter, and rejects null. It returns the
 * same adapter type as the marketing topic list factory but draws on a different module, so the
 * two bindings are configured separately.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadTopicProvidesModule_ProvideMyDownloadTopicAdapterFactory implements Factory<MarketingTopicListAdapter> {
  private final MyDownloadTopicProvidesModule module;

  private final Provider<List<CaseTopic>> listProvider;

  public MyDownloadTopicProvidesModule_ProvideMyDownloadTopicAdapterFactory(
      MyDownloadTopicProvidesModule module, Provider<List<CaseTopic>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MarketingTopicListAdapter get() {
    // The list is read from listProvider on every call, and no adapter is cached, so repeated
    // calls give separate adapters.
    return provideMyDownloadTopicAdapter(module, listProvider.get());
  }

  public static MyDownloadTopicProvidesModule_ProvideMyDownloadTopicAdapterFactory create(
      MyDownloadTopicProvidesModule module, Provider<List<CaseTopic>> listProvider) {
    return new MyDownloadTopicProvidesModule_ProvideMyDownloadTopicAdapterFactory(module, listProvider);
  }

  public static MarketingTopicListAdapter provideMyDownloadTopicAdapter(
      MyDownloadTopicProvidesModule instance, List<CaseTopic> list) {
    // A null adapter throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyDownloadTopicAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
