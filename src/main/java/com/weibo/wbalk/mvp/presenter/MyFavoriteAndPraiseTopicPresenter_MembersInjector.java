/*
 * Writes the topic adapter and topic list into an existing MyFavoriteAndPraiseTopicPresenter.
 * injectMembers takes a fresh value from each provider on every call. The static methods take
 * ready values, and the factory uses them right after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class MyFavoriteAndPraiseTopicPresenter_MembersInjector implements MembersInjector<MyFavoriteAndPraiseTopicPresenter> {
  private final Provider<MarketingTopicListAdapter> topicAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public MyFavoriteAndPraiseTopicPresenter_MembersInjector(Provider<MarketingTopicListAdapter> topicAdapterProvider, Provider<List<CaseTopic>> topicListProvider) {
    this.topicAdapterProvider = topicAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  public static MembersInjector<MyFavoriteAndPraiseTopicPresenter> create(Provider<MarketingTopicListAdapter> topicAdapterProvider, Provider<List<CaseTopic>> topicListProvider) {
    return new MyFavoriteAndPraiseTopicPresenter_MembersInjector(topicAdapterProvider, topicListProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseTopicPresenter instance) {
    // Each call reads both providers once, so calling injectMembers twice overwrites both fields.
    injectTopicAdapter(instance, topicAdapterProvider.get());
    injectTopicList(instance, topicListProvider.get());
  }

  public static void injectTopicAdapter(MyFavoriteAndPraiseTopicPresenter instance, MarketingTopicListAdapter topicAdapter) {
    // This is a direct field write from this package, so the presenter's field cannot be private,
    // and a later call replaces the value.
    instance.topicAdapter = topicAdapter;
  }

  public static void injectTopicList(MyFavoriteAndPraiseTopicPresenter instance, List<CaseTopic> topicList) {
    instance.topicList = topicList;
  }
}
