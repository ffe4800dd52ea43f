/*
 * Fills the presenter, topic list adapter and topic list fields of a MarketingTopicListFragment
 * from three Dagger providers held since construction. Each injectMembers call asks every provider
 * for one value, in the order presenter, adapter, list, and assigns it. The presenter is set
 * through the base-fragment injector because that field is declared on the base class. The two
 * static inject methods only assign their field and can be used on their own.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.presenter.MarketingTopicListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MarketingTopicListFragment_MembersInjector implements MembersInjector<MarketingTopicListFragment> {
  private final Provider<MarketingTopicListPresenter> mPresenterProvider;

  private final Provider<MarketingTopicListAdapter> topicListAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public MarketingTopicListFragment_MembersInjector(
      Provider<MarketingTopicListPresenter> mPresenterProvider,
      Provider<MarketingTopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.topicListAdapterProvider = topicListAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  public static MembersInjector<MarketingTopicListFragment> create(
      Provider<MarketingTopicListPresenter> mPresenterProvider,
      Provider<MarketingTopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new MarketingTopicListFragment_MembersInjector(mPresenterProvider, topicListAdapterProvider, topicListProvider);
  }

  @Override
  public void injectMembers(MarketingTopicListFragment instance) {
    // Calling injectMembers again on the same fragment overwrites all three fields with fresh
    // provider results.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTopicListAdapter(instance, topicListAdapterProvider.get());
    injectTopicList(instance, topicListProvider.get());
  }

  public static void injectTopicListAdapter(MarketingTopicListFragment instance,
      MarketingTopicListAdapter topicListAdapter) {
    instance.topicListAdapter = topicListAdapter;
  }

  public static void injectTopicList(MarketingTopicListFragment instance,
      List<CaseTopic> topicList) {
    // Stores the reference as given, so the fragment and any other holder of this list share one
    // object.
    instance.topicList = topicList;
  }
}
