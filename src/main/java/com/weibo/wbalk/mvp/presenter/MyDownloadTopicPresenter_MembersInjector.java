/*
 * Assigns the topicAdapter and topicList fields of an existing MyDownloadTopicPresenter.
 * injectMembers reads both providers and passes the values to the static setters. The factory also
 * calls those setters right after running the presenter constructor.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadTopicPresenter_MembersInjector
    implements MembersInjector<MyDownloadTopicPresenter> {
  private final Provider<MarketingTopicListAdapter> topicAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public MyDownloadTopicPresenter_MembersInjector(
      Provider<MarketingTopicListAdapter> topicAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.topicAdapterProvider = topicAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  public static MembersInjector<MyDownloadTopicPresenter> create(
      Provider<MarketingTopicListAdapter> topicAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new MyDownloadTopicPresenter_MembersInjector(topicAdapterProvider, topicListProvider);
  }

  @Override
  public void injectMembers(MyDownloadTopicPresenter instance) {
    // Each call to injectMembers queries both providers again, so repeated calls may replace the
    // fields with different objects.
    injectTopicAdapter(instance, topicAdapterProvider.get());
    injectTopicList(instance, topicListProvider.get());
  }

  /**
   * Plain field assignment with no checks; a null adapter is stored as it is.
   */
  public static void injectTopicAdapter(
      MyDownloadTopicPresenter instance, MarketingTopicListAdapter topicAdapter) {
    instance.topicAdapter = topicAdapter;
  }

  /**
   * Keeps the given list reference itself, so changes made by either holder are seen by both.
   */
  public static void injectTopicList(
      MyDownloadTopicPresenter instance, List<CaseTopic> topicList) {
    instance.topicList = topicList;
  }
}
