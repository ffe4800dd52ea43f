/*
 * Writes three dependencies, an error handler, an adapter and a list of Creative, into an existing
 * CreativeVideoListPresenter by assigning its fields directly. injectMembers pulls one value from
 * each provider and hands it to the matching static setter.
 * CreativeVideoListPresenter_Factory.get() calls the same static setters after constructing the
 * presenter, so both paths fill the same three fields in the same order.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.CreativeVideoListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreativeVideoListPresenter_MembersInjector
    implements MembersInjector<CreativeVideoListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<CreativeVideoListAdapter> creativeVideoListAdapterProvider;

  private final Provider<List<Creative>> creativeVideoListProvider;

  public CreativeVideoListPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CreativeVideoListAdapter> creativeVideoListAdapterProvider,
      Provider<List<Creative>> creativeVideoListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.creativeVideoListAdapterProvider = creativeVideoListAdapterProvider;
    this.creativeVideoListProvider = creativeVideoListProvider;
  }

  public static MembersInjector<CreativeVideoListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CreativeVideoListAdapter> creativeVideoListAdapterProvider,
      Provider<List<Creative>> creativeVideoListProvider) {
    return new CreativeVideoListPresenter_MembersInjector(
        mRxErrorHandlerProvider,
        creativeVideoListAdapterProvider,
        creativeVideoListProvider);
  }

  /**
   * Every call reads the providers again and overwrites whatever values the instance already held
   * in these three fields.
   */
  @Override
  public void injectMembers(CreativeVideoListPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectCreativeVideoListAdapter(instance, creativeVideoListAdapterProvider.get());
    injectCreativeVideoList(instance, creativeVideoListProvider.get());
  }

  public static void injectMRxErrorHandler(
      CreativeVideoListPresenter instance, RxErrorHandler mRxErrorHandler) {
    // Plain field assignment only compiles because the presenter's fields are not private and this
    // class shares the presenter's package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectCreativeVideoListAdapter(
      CreativeVideoListPresenter instance, CreativeVideoListAdapter creativeVideoListAdapter) {
    instance.creativeVideoListAdapter = creativeVideoListAdapter;
  }

  public static void injectCreativeVideoList(
      CreativeVideoListPresenter instance, List<Creative> creativeVideoList) {
    instance.creativeVideoList = creativeVideoList;
  }
}
