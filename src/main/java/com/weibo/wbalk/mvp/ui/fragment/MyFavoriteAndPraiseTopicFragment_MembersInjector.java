/*
 * Fills a MyFavoriteAndPraiseTopicFragment with its presenter, a MarketingTopicListAdapter and a
 * list of CaseTopic items. The three providers are kept from construction. Each injectMembers call
 * takes one value from each provider, routes the presenter through the base fragment's injector,
 * and writes the adapter and list onto the fragment's own fields.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseTopicPresenter;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class MyFavoriteAndPraiseTopicFragment_MembersInjector implements MembersInjector<MyFavoriteAndPraiseTopicFragment> {
  private final Provider<MyFavoriteAndPraiseTopicPresenter> mPresenterProvider;

  private final Provider<MarketingTopicListAdapter> topicAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public MyFavoriteAndPraiseTopicFragment_MembersInjector(Provider<MyFavoriteAndPraiseTopicPresenter> mPresenterProvider, Provider<MarketingTopicListAdapter> topicAdapterProvider, Provider<List<CaseTopic>> topicListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.topicAdapterProvider = topicAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  /**
   * Same as calling the constructor; the result is returned as the MembersInjector interface, so
   * callers do not depend on this class.
   */
  public static MembersInjector<MyFavoriteAndPraiseTopicFragment> create(Provider<MyFavoriteAndPraiseTopicPresenter> mPresenterProvider, Provider<MarketingTopicListAdapter> topicAdapterProvider, Provider<List<CaseTopic>> topicListProvider) {
    return new MyFavoriteAndPraiseTopicFragment_MembersInjector(mPresenterProvider, topicAdapterProvider, topicListProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseTopicFragment instance) {
    // The presenter field is inherited from BaseFragment, which is why the base injector sets it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTopicAdapter(instance, topicAdapterProvider.get());
    injectTopicList(instance, topicListProvider.get());
  }

  public static void injectTopicAdapter(MyFavoriteAndPraiseTopicFragment instance, MarketingTopicListAdapter topicAdapter) {
    instance.topicAdapter = topicAdapter;
  }

  /**
   * Assigns the list as given, with no copy, so the fragment holds the very object the provider
   * returned.
   */
  public static void injectTopicList(MyFavoriteAndPraiseTopicFragment instance, List<CaseTopic> topicList) {
    instance.topicList = topicList;
  }
}
