/*
 * Produces FAQTopicPresenter objects for Dagger. get() builds the presenter from the model and
 * view providers. It then sets three fields in a fixed order, each through a static helper on
 * FAQTopicPresenter_MembersInjector: the RxErrorHandler, then the FAQTopicAdapter, then the FAQ
 * list. create only stores the five providers, and none is called until get() runs.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.FAQTopicContract;
import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.ui.adapter.FAQTopicAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FAQTopicPresenter_Factory implements Factory<FAQTopicPresenter> {
  private final Provider<FAQTopicContract.Model> modelProvider;

  private final Provider<FAQTopicContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<FAQTopicAdapter> faqAdapterProvider;

  /**
   * Supplies the value for faqList. Like the adapter provider, it is queried once per get() call.
   */
  private final Provider<List<FAQ>> faqListProvider;

  public FAQTopicPresenter_Factory(
      Provider<FAQTopicContract.Model> modelProvider,
      Provider<FAQTopicContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<FAQTopicAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.faqAdapterProvider = faqAdapterProvider;
    this.faqListProvider = faqListProvider;
  }

  @Override
  public FAQTopicPresenter get() {
    // The constructor receives only the model and the view. The other three dependencies are
    // absent until the following assignments run, so code in the constructor cannot use them.
    FAQTopicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    FAQTopicPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    FAQTopicPresenter_MembersInjector.injectFaqAdapter(instance, faqAdapterProvider.get());
    FAQTopicPresenter_MembersInjector.injectFaqList(instance, faqListProvider.get());
    return instance;
  }

  public static FAQTopicPresenter_Factory create(
      Provider<FAQTopicContract.Model> modelProvider,
      Provider<FAQTopicContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<FAQTopicAdapter> faqAdapterProvider,
      Provider<List<FAQ>> faqListProvider) {
    return new FAQTopicPresenter_Factory(
        modelProvider,
        viewProvider,
        mRxErrorHandlerProvider,
        faqAdapterProvider,
        faqListProvider);
  }

  /**
   * Builds a presenter without any field injection, leaving mRxErrorHandler, faqAdapter and
   * faqList unset.
   */
  public static FAQTopicPresenter newInstance(
      FAQTopicContract.Model model, FAQTopicContract.View view) {
    return new FAQTopicPresenter(model, view);
  }
}
