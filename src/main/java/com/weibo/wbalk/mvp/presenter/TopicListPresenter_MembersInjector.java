/*
 * Sets the topicListAdapter and topicList fields on an existing TopicListPresenter from two stored
 * providers. injectMembers takes one value from each provider and passes it to the matching static
 * method. TopicListPresenter_Factory calls those same static methods right after constructing a
 * presenter, so both paths assign the fields the same way.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.TopicListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class TopicListPresenter_MembersInjector implements
    MembersInjector<TopicListPresenter> {
  private final Provider<TopicListAdapter> topicListAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public TopicListPresenter_MembersInjector(
      Provider<TopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.topicListAdapterProvider = topicListAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  public static MembersInjector<TopicListPresenter> create(
      Provider<TopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new TopicListPresenter_MembersInjector(topicListAdapterProvider, topicListProvider);
  }

  /**
   * Each call takes new values from both providers and replaces whatever the two fields held; the
   * adapter is set first.
   */
  @Override
  public void injectMembers(TopicListPresenter instance) {
    injectTopicListAdapter(instance, topicListAdapterProvider.get());
    injectTopicList(instance, topicListProvider.get());
  }

  public static void injectTopicListAdapter(TopicListPresenter instance,
      TopicListAdapter topicListAdapter) {
    instance.topicListAdapter = topicListAdapter;
  }

  /**
   * Stores the list reference as given; no copy is made here.
   */
  public static void injectTopicList(TopicListPresenter instance, List<CaseTopic> topicList) {
    instance.topicList = topicList;
  }
}
