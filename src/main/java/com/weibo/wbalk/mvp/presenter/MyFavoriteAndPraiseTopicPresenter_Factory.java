/*
 * Builds MyFavoriteAndPraiseTopicPresenter for Dagger. The model and view are passed to the
 * constructor, after which the MarketingTopicListAdapter and the CaseTopic list are written to
 * fields by the members injector. create stores the providers once and get reads them again on
 * every call, so one factory can make many presenters.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseTopicContract;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;

public final class MyFavoriteAndPraiseTopicPresenter_Factory implements Factory<MyFavoriteAndPraiseTopicPresenter> {
  private final Provider<MyFavoriteAndPraiseTopicContract.Model> modelProvider;

  private final Provider<MyFavoriteAndPraiseTopicContract.View> viewProvider;

  private final Provider<MarketingTopicListAdapter> topicAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public MyFavoriteAndPraiseTopicPresenter_Factory(
      Provider<MyFavoriteAndPraiseTopicContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseTopicContract.View> viewProvider,
      Provider<MarketingTopicListAdapter> topicAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.topicAdapterProvider = topicAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  @Override
  public MyFavoriteAndPraiseTopicPresenter get() {
    // The instance must exist before its fields can be set, so the constructor sees topicAdapter
    // and topicList still null.
    MyFavoriteAndPraiseTopicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The two setters only assign fields, so swapping their order would not change the outcome.
    MyFavoriteAndPraiseTopicPresenter_MembersInjector.injectTopicAdapter(instance, topicAdapterProvider.get());
    MyFavoriteAndPraiseTopicPresenter_MembersInjector.injectTopicList(instance, topicListProvider.get());
    return instance;
  }

  public static MyFavoriteAndPraiseTopicPresenter_Factory create(
      Provider<MyFavoriteAndPraiseTopicContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseTopicContract.View> viewProvider,
      Provider<MarketingTopicListAdapter> topicAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new MyFavoriteAndPraiseTopicPresenter_Factory(modelProvider, viewProvider, topicAdapterProvider, topicListProvider);
  }

  public static MyFavoriteAndPraiseTopicPresenter newInstance(MyFavoriteAndPraiseTopicContract.Model model, MyFavoriteAndPraiseTopicContract.View view) {
    // This calls the constructor only; the adapter and list stay unset unless they are injected
    // afterwards.
    return new MyFavoriteAndPraiseTopicPresenter(model, view);
  }
}
