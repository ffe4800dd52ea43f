/*
 * Fills a FAQSearchActivity's presenter, search adapter and search result list from three Dagger
 * providers. injectMembers draws one value from each provider in that order. The presenter goes
 * through the base-activity injector, while the adapter and list go through the static setters,
 * which assign the activity's fields directly.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.presenter.FAQSearchPresenter;
import com.weibo.wbalk.mvp.ui.adapter.FAQSearchAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FAQSearchActivity_MembersInjector implements MembersInjector<FAQSearchActivity> {
  private final Provider<FAQSearchPresenter> mPresenterProvider;

  private final Provider<FAQSearchAdapter> searchAdapterProvider;

  private final Provider<List<FAQ>> searchListProvider;

  public FAQSearchActivity_MembersInjector(
      Provider<FAQSearchPresenter> mPresenterProvider,
      Provider<FAQSearchAdapter> searchAdapterProvider,
      Provider<List<FAQ>> searchListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.searchAdapterProvider = searchAdapterProvider;
    this.searchListProvider = searchListProvider;
  }

  public static MembersInjector<FAQSearchActivity> create(
      Provider<FAQSearchPresenter> mPresenterProvider,
      Provider<FAQSearchAdapter> searchAdapterProvider,
      Provider<List<FAQ>> searchListProvider) {
    return new FAQSearchActivity_MembersInjector(mPresenterProvider, searchAdapterProvider, searchListProvider);
  }

  @Override
  public void injectMembers(FAQSearchActivity instance) {
    // Nothing here links the adapter to the list; whether they share objects with the presenter
    // depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSearchAdapter(instance, searchAdapterProvider.get());
    injectSearchList(instance, searchListProvider.get());
  }

  /**
   * Static so the adapter field can be set on its own, without building an injector.
   */
  public static void injectSearchAdapter(FAQSearchActivity instance, FAQSearchAdapter searchAdapter) {
    instance.searchAdapter = searchAdapter;
  }

  /**
   * Stores the list reference exactly as given, so the activity and anything else holding it see
   * the same list.
   */
  public static void injectSearchList(FAQSearchActivity instance, List<FAQ> searchList) {
    instance.searchList = searchList;
  }
}
