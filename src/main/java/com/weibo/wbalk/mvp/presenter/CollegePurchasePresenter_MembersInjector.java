/*
 * Fills the three injected fields of a CollegePurchasePresenter that already exists. injectMembers
 * takes a value from each stored provider and assigns the fields in turn. The static inject
 * methods take ready values and are also what CollegePurchasePresenter_Factory calls right after
 * construction.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.ConsumeItem;
import com.weibo.wbalk.mvp.ui.adapter.CollegePurchaseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollegePurchasePresenter_MembersInjector implements MembersInjector<CollegePurchasePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<ConsumeItem.Sub>> consumeListProvider;

  private final Provider<CollegePurchaseAdapter> collegePurchaseAdapterProvider;

  public CollegePurchasePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<ConsumeItem.Sub>> consumeListProvider,
      Provider<CollegePurchaseAdapter> collegePurchaseAdapterProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.consumeListProvider = consumeListProvider;
    this.collegePurchaseAdapterProvider = collegePurchaseAdapterProvider;
  }

  public static MembersInjector<CollegePurchasePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<ConsumeItem.Sub>> consumeListProvider,
      Provider<CollegePurchaseAdapter> collegePurchaseAdapterProvider) {
    return new CollegePurchasePresenter_MembersInjector(mRxErrorHandlerProvider, consumeListProvider, collegePurchaseAdapterProvider);
  }

  /**
   * Each provider is read once per call, so calling this again can replace all three fields with
   * different objects, depending on what the providers return.
   */
  @Override
  public void injectMembers(CollegePurchasePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectConsumeList(instance, consumeListProvider.get());
    injectCollegePurchaseAdapter(instance, collegePurchaseAdapterProvider.get());
  }

  public static void injectMRxErrorHandler(
      CollegePurchasePresenter instance, RxErrorHandler mRxErrorHandler) {
    // Plain field writes, so these fields must stay non-private in this package; a null argument
    // is stored as given.
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectConsumeList(CollegePurchasePresenter instance, List<ConsumeItem.Sub> consumeList) {
    // The list reference itself is stored, so the presenter shares the list the provider returned.
    instance.consumeList = consumeList;
  }

  public static void injectCollegePurchaseAdapter(CollegePurchasePresenter instance, CollegePurchaseAdapter collegePurchaseAdapter) {
    instance.collegePurchaseAdapter = collegePurchaseAdapter;
  }
}
