/*
 * Fills a HotFAQListActivity's injected fields from three providers, which are stored once at
 * construction. Each injectMembers call takes one value from every provider in a fixed order: the
 * presenter first, then the adapter, then the FAQ list. The presenter goes through the shared
 * base-activity injector, and the other two go through this class's own static setters.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.presenter.HotFAQListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.HotFAQAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HotFAQListActivity_MembersInjector
    implements MembersInjector<HotFAQListActivity> {
  private final Provider<HotFAQListPresenter> mPresenterProvider;

  private final Provider<HotFAQAdapter> faqAdapterProvider;

  private final Provider<List<FAQ>> faqListProvider;

  public HotFAQListActivity_MembersInjector(
      Provider<HotFAQListPresenter> mPresenterProvider,
      Provider<HotFAQAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.faqAdapterProvider = faqAdapterProvider;
    this.faqListProvider = faqListProvider;
  }

  public static MembersInjector<HotFAQListActivity> create(
      Provider<HotFAQListPresenter> mPresenterProvider,
      Provider<HotFAQAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    return new HotFAQListActivity_MembersInjector(
        mPresenterProvider, faqAdapterProvider, faqListProvider);
  }

  @Override
  public void injectMembers(HotFAQListActivity instance) {
    // The presenter is set by the shared base-activity injector, not by a setter in this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFaqAdapter(instance, faqAdapterProvider.get());
    injectFaqList(instance, faqListProvider.get());
  }

  /**
   * The setters are static and assign the fields directly, so faqAdapter and faqList must not be
   * private in HotFAQListActivity.
   */
  public static void injectFaqAdapter(HotFAQListActivity instance, HotFAQAdapter faqAdapter) {
    instance.faqAdapter = faqAdapter;
  }

  public static void injectFaqList(HotFAQListActivity instance, List<FAQ> faqList) {
    instance.faqList = faqList;
  }
}
