/*
 * Builds TopicListPresenter objects. get() constructs a presenter from the model and view
 * providers, then sets its adapter and topic list through the static methods of
 * TopicListPresenter_MembersInjector. Construction has to come first because the fields only exist
 * once the instance does. As a result, the presenter's constructor runs before the adapter and
 * list are assigned and cannot rely on them.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.TopicListContract;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.TopicListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class TopicListPresenter_Factory implements Factory<TopicListPresenter> {
  private final Provider<TopicListContract.Model> modelProvider;

  private final Provider<TopicListContract.View> viewProvider;

  private final Provider<TopicListAdapter> topicListAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public TopicListPresenter_Factory(
      Provider<TopicListContract.Model> modelProvider,
      Provider<TopicListContract.View> viewProvider,
      Provider<TopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.topicListAdapterProvider = topicListAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  /**
   * Every call builds a new presenter and calls each of the four providers once; nothing is cached
   * here.
   */
  @Override
  public TopicListPresenter get() {
    TopicListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The adapter is assigned before the list, matching the order used in
    // TopicListPresenter_MembersInjector.injectMembers.
    TopicListPresenter_MembersInjector.injectTopicListAdapter(instance, topicListAdapterProvider.get());
    TopicListPresenter_MembersInjector.injectTopicList(instance, topicListProvider.get());
    return instance;
  }

  public static TopicListPresenter_Factory create(
      Provider<TopicListContract.Model> modelProvider,
      Provider<TopicListContract.View> viewProvider,
      Provider<TopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new TopicListPresenter_Factory(modelProvider, viewProvider, topicListAdapterProvider, topicListProvider);
  }

  /**
   * Only the constructor runs here, so a presenter made through this method alone has no adapter
   * or list set.
   */
  public static TopicListPresenter newInstance(TopicListContract.Model model,
      TopicListContract.View rootView) {
    return new TopicListPresenter(model, rootView);
  }
}
