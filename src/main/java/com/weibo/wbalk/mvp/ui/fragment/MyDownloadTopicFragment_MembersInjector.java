/*
 * Fills the presenter, topic adapter and topic list fields of a MyDownloadTopicFragment from three
 * Dagger providers kept since construction. The adapter is a MarketingTopicListAdapter, the same
 * type that MarketingTopicListFragment receives. Each injectMembers call asks every provider for
 * one value, in the order presenter, adapter, list, and assigns it. The presenter goes through the
 * base-fragment injector because that field is on the base class.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.presenter.MyDownloadTopicPresenter;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadTopicFragment_MembersInjector implements MembersInjector<MyDownloadTopicFragment> {
  private final Provider<MyDownloadTopicPresenter> mPresenterProvider;

  private final Provider<MarketingTopicListAdapter> topicAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public MyDownloadTopicFragment_MembersInjector(
      Provider<MyDownloadTopicPresenter> mPresenterProvider,
      Provider<MarketingTopicListAdapter> topicAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.topicAdapterProvider = topicAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  public static MembersInjector<MyDownloadTopicFragment> create(
      Provider<MyDownloadTopicPresenter> mPresenterProvider,
      Provider<MarketingTopicListAdapter> topicAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new MyDownloadTopicFragment_MembersInjector(mPresenterProvider, topicAdapterProvider, topicListProvider);
  }

  @Override
  public void injectMembers(MyDownloadTopicFragment instance) {
    // Calling injectMembers again overwrites all three fields with fresh provider results.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTopicAdapter(instance, topicAdapterProvider.get());
    injectTopicList(instance, topicListProvider.get());
  }

  public static void injectTopicAdapter(MyDownloadTopicFragment instance,
      MarketingTopicListAdapter topicAdapter) {
    instance.topicAdapter = topicAdapter;
  }

  public static void injectTopicList(MyDownloadTopicFragment instance,
      List<CaseTopic> topicList) {
    // Only the reference is stored, so the fragment shares this list object with any other holder
    // of it.
    instance.topicList = topicList;
  }
}
