/*
 * Injects the field dependencies of an existing HotBootHeaderPresenter: the error handler, the
 * header adapter and a list of Creative items. injectMembers fetches one value per provider, in
 * declaration order, and routes each through a public static setter.
 * HotBootHeaderPresenter_Factory calls the same setters after constructing a presenter, so both
 * paths assign the fields the same way.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.HotBootHeaderAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotBootHeaderPresenter_MembersInjector implements MembersInjector<HotBootHeaderPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<HotBootHeaderAdapter> hotBootHeaderAdapterProvider;

  private final Provider<List<Creative>> creativeListProvider;

  public HotBootHeaderPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<HotBootHeaderAdapter> hotBootHeaderAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.hotBootHeaderAdapterProvider = hotBootHeaderAdapterProvider;
    this.creativeListProvider = creativeListProvider;
  }

  public static MembersInjector<HotBootHeaderPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<HotBootHeaderAdapter> hotBootHeaderAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    return new HotBootHeaderPresenter_MembersInjector(
        mRxErrorHandlerProvider, hotBootHeaderAdapterProvider, creativeListProvider);
  }

  /**
   * Calling this twice on one presenter overwrites all three fields with fresh provider results.
   * Nothing checks whether they were already set.
   */
  @Override
  public void injectMembers(HotBootHeaderPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectHotBootHeaderAdapter(instance, hotBootHeaderAdapterProvider.get());
    injectCreativeList(instance, creativeListProvider.get());
  }

  public static void injectMRxErrorHandler(
      HotBootHeaderPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectHotBootHeaderAdapter(
      HotBootHeaderPresenter instance, HotBootHeaderAdapter hotBootHeaderAdapter) {
    instance.hotBootHeaderAdapter = hotBootHeaderAdapter;
  }

  /**
   * Keeps the caller's list reference rather than a copy, so later changes to that list show up in
   * the presenter.
   */
  public static void injectCreativeList(
      HotBootHeaderPresenter instance, List<Creative> creativeList) {
    instance.creativeList = creativeList;
  }
}
