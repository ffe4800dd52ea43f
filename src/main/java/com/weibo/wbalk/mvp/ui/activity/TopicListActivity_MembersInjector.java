/*
 * Fills a TopicListActivity's injected fields from three providers. injectMembers pulls one value
 * from each provider, in the order presenter, adapter, then topic list, and assigns it to the
 * activity. The presenter goes through the base activity's injector, while the adapter and the
 * list use the static helpers here, which can also set a single field on their own. Each call asks
 * the providers again, so whether the activity gets a shared or a fresh object depends on how
 * those providers are bound.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.presenter.TopicListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.TopicListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class TopicListActivity_MembersInjector implements MembersInjector<TopicListActivity> {
  private final Provider<TopicListPresenter> mPresenterProvider;

  private final Provider<TopicListAdapter> topicListAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public TopicListActivity_MembersInjector(
      Provider<TopicListPresenter> mPresenterProvider,
      Provider<TopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.topicListAdapterProvider = topicListAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  /**
   * Static factory matching the constructor that returns the injector typed as MembersInjector.
   */
  public static MembersInjector<TopicListActivity> create(
      Provider<TopicListPresenter> mPresenterProvider,
      Provider<TopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new TopicListActivity_MembersInjector(mPresenterProvider, topicListAdapterProvider, topicListProvider);
  }

  @Override
  public void injectMembers(TopicListActivity instance) {
    // The presenter field belongs to the base activity, so assigning it is delegated to that
    // class's injector instead of being done here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTopicListAdapter(instance, topicListAdapterProvider.get());
    injectTopicList(instance, topicListProvider.get());
  }

  public static void injectTopicListAdapter(TopicListActivity instance,
      TopicListAdapter topicListAdapter) {
    instance.topicListAdapter = topicListAdapter;
  }

  public static void injectTopicList(TopicListActivity instance, List<CaseTopic> topicList) {
    instance.topicList = topicList;
  }
}
