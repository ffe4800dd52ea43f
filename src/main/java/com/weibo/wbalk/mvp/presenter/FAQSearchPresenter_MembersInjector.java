/*
 * Fills the searchAdapter and searchList fields of an existing FAQSearchPresenter. injectMembers
 * calls both providers and assigns the adapter first, then the list. The static helpers let the
 * factory set each field without building an injector.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.ui.adapter.FAQSearchAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FAQSearchPresenter_MembersInjector
    implements MembersInjector<FAQSearchPresenter> {
  private final Provider<FAQSearchAdapter> searchAdapterProvider;

  private final Provider<List<FAQ>> searchListProvider;

  public FAQSearchPresenter_MembersInjector(
      Provider<FAQSearchAdapter> searchAdapterProvider,
      Provider<List<FAQ>> searchListProvider) {
    this.searchAdapterProvider = searchAdapterProvider;
    this.searchListProvider = searchListProvider;
  }

  public static MembersInjector<FAQSearchPresenter> create(
      Provider<FAQSearchAdapter> searchAdapterProvider,
      Provider<List<FAQ>> searchListProvider) {
    return new FAQSearchPresenter_MembersInjector(searchAdapterProvider, searchListProvider);
  }

  @Override
  public void injectMembers(FAQSearchPresenter instance) {
    injectSearchAdapter(instance, searchAdapterProvider.get());
    injectSearchList(instance, searchListProvider.get());
  }

  public static void injectSearchAdapter(
      FAQSearchPresenter instance, FAQSearchAdapter searchAdapter) {
    instance.searchAdapter = searchAdapter;
  }

  /**
   * Plain field assignment: the presenter holds the passed list reference itself, with no copy and
   * no null check.
   */
  public static void injectSearchList(FAQSearchPresenter instance, List<FAQ> searchList) {
    instance.searchList = searchList;
  }
}
