/*
 * Produces a ready MyDownloadTopicPresenter: get builds it from a provided model and view, then
 * fills in its topic adapter and topic list through MyDownloadTopicPresenter_MembersInjector. The
 * providers are held in final fields, so each get call draws from the same four sources and
 * returns a new presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyDownloadTopicContract;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadTopicPresenter_Factory implements Factory<MyDownloadTopicPresenter> {
  /**
   * Supplies the first constructor argument; it is queried together with viewProvider before any
   * field is set.
   */
  private final Provider<MyDownloadTopicContract.Model> modelProvider;

  private final Provider<MyDownloadTopicContract.View> viewProvider;

  private final Provider<MarketingTopicListAdapter> topicAdapterProvider;

  private final Provider<List<CaseTopic>> topicListProvider;

  public MyDownloadTopicPresenter_Factory(
      Provider<MyDownloadTopicContract.Model> modelProvider,
      Provider<MyDownloadTopicContract.View> viewProvider,
      Provider<MarketingTopicListAdapter> topicAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.topicAdapterProvider = topicAdapterProvider;
    this.topicListProvider = topicListProvider;
  }

  @Override
  public MyDownloadTopicPresenter get() {
    // The presenter must exist before its fields can be written, so construction happens first and
    // the adapter and list are assigned afterwards.
    MyDownloadTopicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MyDownloadTopicPresenter_MembersInjector.injectTopicAdapter(
        instance, topicAdapterProvider.get());
    // Each get call asks topicListProvider again, so the list comes from that provider's binding
    // and not from a cached copy.
    MyDownloadTopicPresenter_MembersInjector.injectTopicList(instance, topicListProvider.get());
    return instance;
  }

  /**
   * Static creation method matching the public constructor one for one.
   */
  public static MyDownloadTopicPresenter_Factory create(
      Provider<MyDownloadTopicContract.Model> modelProvider,
      Provider<MyDownloadTopicContract.View> viewProvider,
      Provider<MarketingTopicListAdapter> topicAdapterProvider,
      Provider<List<CaseTopic>> topicListProvider) {
    return new MyDownloadTopicPresenter_Factory(
        modelProvider, viewProvider, topicAdapterProvider, topicListProvider);
  }

  /**
   * Uses only the model and view; topicAdapter and topicList are left for the caller to assign, as
   * get does next.
   */
  public static MyDownloadTopicPresenter newInstance(
      MyDownloadTopicContract.Model model, MyDownloadTopicContract.View view) {
    return new MyDownloadTopicPresenter(model, view);
  }
}
