/*
 * Assigns the three field dependencies of an already built HotBlogPresenter: the error handler,
 * the blog adapter and the list of Creative items. injectMembers reads each provider once, in the
 * order handler, adapter, list, and passes each value to a public static setter. The presenter's
 * factory calls the same setters directly, so both paths assign the fields the same way.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.HotBlogAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotBlogPresenter_MembersInjector implements MembersInjector<HotBlogPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<HotBlogAdapter> hotBlogAdapterProvider;

  private final Provider<List<Creative>> hotBlogListProvider;

  public HotBlogPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<HotBlogAdapter> hotBlogAdapterProvider,
      Provider<List<Creative>> hotBlogListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.hotBlogAdapterProvider = hotBlogAdapterProvider;
    this.hotBlogListProvider = hotBlogListProvider;
  }

  public static MembersInjector<HotBlogPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<HotBlogAdapter> hotBlogAdapterProvider,
      Provider<List<Creative>> hotBlogListProvider) {
    return new HotBlogPresenter_MembersInjector(
        mRxErrorHandlerProvider, hotBlogAdapterProvider, hotBlogListProvider);
  }

  @Override
  public void injectMembers(HotBlogPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectHotBlogAdapter(instance, hotBlogAdapterProvider.get());
    injectHotBlogList(instance, hotBlogListProvider.get());
  }

  public static void injectMRxErrorHandler(
      HotBlogPresenter instance, RxErrorHandler mRxErrorHandler) {
    // Writes straight to the field, so that field has to be visible within this package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectHotBlogAdapter(
      HotBlogPresenter instance, HotBlogAdapter hotBlogAdapter) {
    instance.hotBlogAdapter = hotBlogAdapter;
  }

  /**
   * Stores the reference as given rather than a copy, so the presenter and any other holder of the
   * provided list share the same list object.
   */
  public static void injectHotBlogList(HotBlogPresenter instance, List<Creative> hotBlogList) {
    instance.hotBlogList = hotBlogList;
  }
}
