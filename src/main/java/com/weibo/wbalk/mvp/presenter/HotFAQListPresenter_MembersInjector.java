/*
 * Sets the FAQ adapter and FAQ list fields on an existing HotFAQListPresenter, using one provider
 * call each. The public static setters are reused by the matching factory.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.ui.adapter.HotFAQAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HotFAQListPresenter_MembersInjector implements MembersInjector<HotFAQListPresenter> {
  private final Provider<HotFAQAdapter> faqAdapterProvider;

  private final Provider<List<FAQ>> faqListProvider;

  public HotFAQListPresenter_MembersInjector(
      Provider<HotFAQAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    this.faqAdapterProvider = faqAdapterProvider;
    this.faqListProvider = faqListProvider;
  }

  public static MembersInjector<HotFAQListPresenter> create(
      Provider<HotFAQAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    return new HotFAQListPresenter_MembersInjector(faqAdapterProvider, faqListProvider);
  }

  @Override
  public void injectMembers(HotFAQListPresenter instance) {
    // The adapter is fetched and set before the list. If the list provider throws, this call
    // leaves the presenter with an adapter but no list.
    injectFaqAdapter(instance, faqAdapterProvider.get());
    injectFaqList(instance, faqListProvider.get());
  }

  public static void injectFaqAdapter(HotFAQListPresenter instance, HotFAQAdapter faqAdapter) {
    instance.faqAdapter = faqAdapter;
  }

  /**
   * Assigns the reference as it is, and an empty list is stored like any other.
   */
  public static void injectFaqList(HotFAQListPresenter instance, List<FAQ> faqList) {
    instance.faqList = faqList;
  }
}
