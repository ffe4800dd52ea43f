/*
 * Creates HotFAQListPresenter instances on demand. get() passes the model and view to the
 * constructor, then sets the FAQ adapter and FAQ list fields through
 * HotFAQListPresenter_MembersInjector. Unlike the other presenter factories in this package, it
 * wires in no error handler, so this presenter depends on only four providers.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.HotFAQListContract;
import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.ui.adapter.HotFAQAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class HotFAQListPresenter_Factory implements Factory<HotFAQListPresenter> {
  private final Provider<HotFAQListContract.Model> modelProvider;

  private final Provider<HotFAQListContract.View> viewProvider;

  private final Provider<HotFAQAdapter> faqAdapterProvider;

  private final Provider<List<FAQ>> faqListProvider;

  public HotFAQListPresenter_Factory(
      Provider<HotFAQListContract.Model> modelProvider,
      Provider<HotFAQListContract.View> viewProvider,
      Provider<HotFAQAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.faqAdapterProvider = faqAdapterProvider;
    this.faqListProvider = faqListProvider;
  }

  @Override
  public HotFAQListPresenter get() {
    // The adapter is injected before the list, and the constructor sees neither of them.
    HotFAQListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    HotFAQListPresenter_MembersInjector.injectFaqAdapter(instance, faqAdapterProvider.get());
    HotFAQListPresenter_MembersInjector.injectFaqList(instance, faqListProvider.get());
    return instance;
  }

  public static HotFAQListPresenter_Factory create(
      Provider<HotFAQListContract.Model> modelProvider,
      Provider<HotFAQListContract.View> viewProvider,
      Provider<HotFAQAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    return new HotFAQListPresenter_Factory(
        modelProvider, viewProvider, faqAdapterProvider, faqListProvider);
  }

  /**
   * Builds a presenter from the model and view alone, leaving the adapter and list for the member
   * setters.
   */
  public static HotFAQListPresenter newInstance(
      HotFAQListContract.Model model, HotFAQListContract.View view) {
    return new HotFAQListPresenter(model, view);
  }
}
