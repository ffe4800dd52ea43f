/*
 * Supplies FAQSearchPresenter instances to Dagger. get() resolves the model and view providers for
 * the constructor, then fills the searchAdapter and searchList fields from their own providers
 * through the members injector's static helpers. A presenter returned from get() therefore has all
 * four dependencies set. Unlike the FAQ home and topic factories, this one provides no
 * RxErrorHandler.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.FAQSearchContract;
import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.ui.adapter.FAQSearchAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FAQSearchPresenter_Factory implements Factory<FAQSearchPresenter> {
  private final Provider<FAQSearchContract.Model> modelProvider;

  private final Provider<FAQSearchContract.View> viewProvider;

  private final Provider<FAQSearchAdapter> searchAdapterProvider;

  /**
   * Provider of the list the presenter keeps as searchList. Whether each get() yields a shared
   * list or a new one depends on how the provider is bound.
   */
  private final Provider<List<FAQ>> searchListProvider;

  public FAQSearchPresenter_Factory(
      Provider<FAQSearchContract.Model> modelProvider,
      Provider<FAQSearchContract.View> viewProvider,
      Provider<FAQSearchAdapter> searchAdapterProvider,
      Provider<List<FAQ>> searchListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.searchAdapterProvider = searchAdapterProvider;
    this.searchListProvider = searchListProvider;
  }

  @Override
  public FAQSearchPresenter get() {
    // The fields are assigned only after construction, so the constructor sees searchAdapter and
    // searchList as unset.
    FAQSearchPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    FAQSearchPresenter_MembersInjector.injectSearchAdapter(
        instance, searchAdapterProvider.get());
    FAQSearchPresenter_MembersInjector.injectSearchList(instance, searchListProvider.get());
    return instance;
  }

  public static FAQSearchPresenter_Factory create(
      Provider<FAQSearchContract.Model> modelProvider,
      Provider<FAQSearchContract.View> viewProvider,
      Provider<FAQSearchAdapter> searchAdapterProvider,
      Provider<List<FAQ>> searchListProvider) {
    return new FAQSearchPresenter_Factory(
        modelProvider, viewProvider, searchAdapterProvider, searchListProvider);
  }

  public static FAQSearchPresenter newInstance(
      FAQSearchContract.Model model, FAQSearchContract.View view) {
    return new FAQSearchPresenter(model, view);
  }
}
