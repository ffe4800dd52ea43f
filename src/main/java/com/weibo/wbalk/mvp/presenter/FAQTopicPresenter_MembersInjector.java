/*
 * Injects the error handler, the topic adapter and the FAQ list into an already constructed
 * FAQTopicPresenter. injectMembers reads each of the three stored providers once and assigns the
 * fields in that order. The static inject methods are shared with FAQTopicPresenter_Factory, so
 * both paths write the same fields the same way.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.ui.adapter.FAQTopicAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FAQTopicPresenter_MembersInjector
    implements MembersInjector<FAQTopicPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<FAQTopicAdapter> faqAdapterProvider;

  private final Provider<List<FAQ>> faqListProvider;

  public FAQTopicPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<FAQTopicAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.faqAdapterProvider = faqAdapterProvider;
    this.faqListProvider = faqListProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. The providers are only held, not
   * queried, until injectMembers is called.
   */
  public static MembersInjector<FAQTopicPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<FAQTopicAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    return new FAQTopicPresenter_MembersInjector(
        mRxErrorHandlerProvider, faqAdapterProvider, faqListProvider);
  }

  @Override
  public void injectMembers(FAQTopicPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectFaqAdapter(instance, faqAdapterProvider.get());
    injectFaqList(instance, faqListProvider.get());
  }

  public static void injectMRxErrorHandler(
      FAQTopicPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectFaqAdapter(
      FAQTopicPresenter instance, FAQTopicAdapter faqAdapter) {
    instance.faqAdapter = faqAdapter;
  }

  /**
   * Stores the given list reference as is, so later changes made through either reference are
   * visible through the other.
   */
  public static void injectFaqList(FAQTopicPresenter instance, List<FAQ> faqList) {
    instance.faqList = faqList;
  }
}
