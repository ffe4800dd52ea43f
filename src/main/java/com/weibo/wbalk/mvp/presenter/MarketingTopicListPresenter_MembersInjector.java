/*
 * Fills the topicListAdapter and topicList fields of an already constructed
 * MarketingTopicListPresenter. injectMembers() draws one value from each provider and hands it to
 * the static setters. The factory also calls these setters directly after construction. The
 * setters assign package-visible fields, so this class must stay in the presenter's package.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MarketingTopicListPresenter_MembersInjector implements MembersInjector<MarketingTopicListPresenter> {
  private final Provider<MarketingTopicListAdapter> topicListAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public MarketingTopicListPresenter_MembersInjector(
      Provider<MarketingTopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.topicListAdapterProvider = topicListAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  public static MembersInjector<MarketingTopicListPresenter> create(
      Provider<MarketingTopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new MarketingTopicListPresenter_MembersInjector(topicListAdapterProvider, topicListProvider);
  }

  /**
   * Used when the presenter already exists; each call runs a fresh get() on both providers and
   * overwrites the fields.
   */
  @Override
  public void injectMembers(MarketingTopicListPresenter instance) {
    injectTopicListAdapter(instance, topicListAdapterProvider.get());
    injectTopicList(instance, topicListProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null adapter is stored as given.
   */
  public static void injectTopicListAdapter(MarketingTopicListPresenter instance,
      MarketingTopicListAdapter topicListAdapter) {
    instance.topicListAdapter = topicListAdapter;
  }

  public static void injectTopicList(MarketingTopicListPresenter instance,
      List<CaseTopic> topicList) {
    instance.topicList = topicList;
  }
}
