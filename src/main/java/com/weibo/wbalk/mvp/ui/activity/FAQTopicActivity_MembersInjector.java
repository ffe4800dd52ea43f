/*
 * Fills a FAQTopicActivity's injected fields from three providers, which are stored once at
 * construction. Each injectMembers call takes one value from every provider in a fixed order: the
 * presenter first, then the adapter, then the FAQ list. The presenter goes through the shared
 * base-activity injector, and the other two go through this class's own static setters.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.presenter.FAQTopicPresenter;
import com.weibo.wbalk.mvp.ui.adapter.FAQTopicAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FAQTopicActivity_MembersInjector
    implements MembersInjector<FAQTopicActivity> {
  private final Provider<FAQTopicPresenter> mPresenterProvider;

  private final Provider<FAQTopicAdapter> faqAdapterProvider;

  private final Provider<List<FAQ>> faqListProvider;

  public FAQTopicActivity_MembersInjector(
      Provider<FAQTopicPresenter> mPresenterProvider,
      Provider<FAQTopicAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.faqAdapterProvider = faqAdapterProvider;
    this.faqListProvider = faqListProvider;
  }

  public static MembersInjector<FAQTopicActivity> create(
      Provider<FAQTopicPresenter> mPresenterProvider,
      Provider<FAQTopicAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    return new FAQTopicActivity_MembersInjector(
        mPresenterProvider, faqAdapterProvider, faqListProvider);
  }

  @Override
  public void injectMembers(FAQTopicActivity instance) {
    // The presenter is set by the shared base-activity injector, not by a setter in this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFaqAdapter(instance, faqAdapterProvider.get());
    injectFaqList(instance, faqListProvider.get());
  }

  /**
   * The setters are static, so generated code can call them without an injector instance. They
   * assign the fields directly, so those fields must not be private in FAQTopicActivity.
   */
  public static void injectFaqAdapter(FAQTopicActivity instance, FAQTopicAdapter faqAdapter) {
    instance.faqAdapter = faqAdapter;
  }

  public static void injectFaqList(FAQTopicActivity instance, List<FAQ> faqList) {
    instance.faqList = faqList;
  }
}
