/*
 * Builds MarketingTopicListPresenter instances for Dagger. get() pulls the model and view from
 * their providers to run the constructor, then sets the adapter and topic list fields through the
 * members injector's static setters. Each provider is asked once per get() call, so whether
 * instances are shared depends on the scope bound to each provider. create() wraps the four
 * providers, and newInstance() builds a bare presenter without the field injection.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MarketingTopicListContract;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MarketingTopicListPresenter_Factory implements Factory<MarketingTopicListPresenter> {
  private final Provider<MarketingTopicListContract.Model> modelProvider;

  private final Provider<MarketingTopicListContract.View> viewProvider;

  private final Provider<MarketingTopicListAdapter> topicListAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public MarketingTopicListPresenter_Factory(
      Provider<MarketingTopicListContract.Model> modelProvider,
      Provider<MarketingTopicListContract.View> viewProvider,
      Provider<MarketingTopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.topicListAdapterProvider = topicListAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  @Override
  public MarketingTopicListPresenter get() {
    // Constructor arguments come first, because field injection can only follow once the instance
    // exists.
    MarketingTopicListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The adapter is injected before the list, but each setter only assigns its own field, so the
    // order carries no dependency.
    MarketingTopicListPresenter_MembersInjector.injectTopicListAdapter(instance, topicListAdapterProvider.get());
    MarketingTopicListPresenter_MembersInjector.injectTopicList(instance, topicListProvider.get());
    return instance;
  }

  public static MarketingTopicListPresenter_Factory create(
      Provider<MarketingTopicListContract.Model> modelProvider,
      Provider<MarketingTopicListContract.View> viewProvider,
      Provider<MarketingTopicListAdapter> topicListAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new MarketingTopicListPresenter_Factory(modelProvider, viewProvider, topicListAdapterProvider, topicListProvider);
  }

  /**
   * Runs only the constructor, so topicListAdapter and topicList are not assigned here and must be
   * injected afterwards.
   */
  public static MarketingTopicListPresenter newInstance(MarketingTopicListContract.Model model,
      MarketingTopicListContract.View view) {
    return new MarketingTopicListPresenter(model, view);
  }
}
