/*
 * Fills the three injected fields of an existing CreativeBlogListPresenter: its RxErrorHandler,
 * its CreativeBlogListAdapter and its list of Creative items. injectMembers takes a value from
 * each stored provider and hands it to the matching static method.
 * CreativeBlogListPresenter_Factory calls the same static methods after constructing a presenter,
 * so both paths set the fields identically.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreativeBlogListPresenter_MembersInjector
    implements MembersInjector<CreativeBlogListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<CreativeBlogListAdapter> creativeBlogListAdapterProvider;

  private final Provider<List<Creative>> creativeBlogListProvider;

  public CreativeBlogListPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CreativeBlogListAdapter> creativeBlogListAdapterProvider,
      Provider<List<Creative>> creativeBlogListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.creativeBlogListAdapterProvider = creativeBlogListAdapterProvider;
    this.creativeBlogListProvider = creativeBlogListProvider;
  }

  public static MembersInjector<CreativeBlogListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CreativeBlogListAdapter> creativeBlogListAdapterProvider,
      Provider<List<Creative>> creativeBlogListProvider) {
    return new CreativeBlogListPresenter_MembersInjector(
        mRxErrorHandlerProvider, creativeBlogListAdapterProvider, creativeBlogListProvider);
  }

  @Override
  public void injectMembers(CreativeBlogListPresenter instance) {
    // The order is handler, adapter, list, and each provider is called once per injection.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectCreativeBlogListAdapter(instance, creativeBlogListAdapterProvider.get());
    injectCreativeBlogList(instance, creativeBlogListProvider.get());
  }

  public static void injectMRxErrorHandler(
      CreativeBlogListPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectCreativeBlogListAdapter(
      CreativeBlogListPresenter instance,
      CreativeBlogListAdapter creativeBlogListAdapter) {
    // Each static method only assigns the field and does not check the value or the presenter's
    // state.
    instance.creativeBlogListAdapter = creativeBlogListAdapter;
  }

  public static void injectCreativeBlogList(
      CreativeBlogListPresenter instance, List<Creative> creativeBlogList) {
    // The list reference itself is stored, so changes made through either reference are seen by
    // both holders.
    instance.creativeBlogList = creativeBlogList;
  }
}
