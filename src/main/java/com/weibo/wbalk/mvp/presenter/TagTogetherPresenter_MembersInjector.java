/*
 * Fills five fields of an already-built TagTogetherPresenter: an RxErrorHandler, a left adapter
 * with its list of TagTogetherInfo, and a right adapter with its list of TagMultipleItem. The five
 * providers are stored once, through the constructor or through create. Each injectMembers call
 * then takes one value from every provider and writes it through the matching static inject
 * method. Each static method sets exactly one field, so other code can assign a single field
 * without building this injector.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherAdapter;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherLeftAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TagTogetherPresenter_MembersInjector
    implements MembersInjector<TagTogetherPresenter> {
  /**
   * Providers are kept instead of values, so each injectMembers call does a fresh get(). Whether
   * that returns a new or a shared object depends on how the provider was bound.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<TagTogetherLeftAdapter> leftAdapterProvider;

  private final Provider<List<TagTogetherInfo>> leftListProvider;

  private final Provider<TagTogetherAdapter> rightAdapterProvider;

  private final Provider<List<TagMultipleItem>> rightListProvider;

  public TagTogetherPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<TagTogetherLeftAdapter> leftAdapterProvider,
      Provider<List<TagTogetherInfo>> leftListProvider,
      Provider<TagTogetherAdapter> rightAdapterProvider,
      Provider<List<TagMultipleItem>> rightListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.leftAdapterProvider = leftAdapterProvider;
    this.leftListProvider = leftListProvider;
    this.rightAdapterProvider = rightAdapterProvider;
    this.rightListProvider = rightListProvider;
  }

  public static MembersInjector<TagTogetherPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<TagTogetherLeftAdapter> leftAdapterProvider,
      Provider<List<TagTogetherInfo>> leftListProvider,
      Provider<TagTogetherAdapter> rightAdapterProvider,
      Provider<List<TagMultipleItem>> rightListProvider) {
    return new TagTogetherPresenter_MembersInjector(mRxErrorHandlerProvider, leftAdapterProvider, leftListProvider, rightAdapterProvider, rightListProvider);
  }

  /**
   * Does not construct the presenter; the instance passed in must already exist, and any earlier
   * values in these five fields are overwritten.
   */
  @Override
  public void injectMembers(TagTogetherPresenter instance) {
    // Fields are assigned in a fixed order: error handler, left adapter, left list, right adapter,
    // right list. If a provider throws, the fields after it keep their old values on that
    // instance.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectLeftAdapter(instance, leftAdapterProvider.get());
    injectLeftList(instance, leftListProvider.get());
    injectRightAdapter(instance, rightAdapterProvider.get());
    injectRightList(instance, rightListProvider.get());
  }

  /**
   * Direct field write with no null check, so passing null leaves the field null.
   */
  public static void injectMRxErrorHandler(TagTogetherPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectLeftAdapter(TagTogetherPresenter instance,
      TagTogetherLeftAdapter leftAdapter) {
    instance.leftAdapter = leftAdapter;
  }

  public static void injectLeftList(TagTogetherPresenter instance, List<TagTogetherInfo> leftList) {
    instance.leftList = leftList;
  }

  public static void injectRightAdapter(TagTogetherPresenter instance,
      TagTogetherAdapter rightAdapter) {
    instance.rightAdapter = rightAdapter;
  }

  public static void injectRightList(TagTogetherPresenter instance,
      List<TagMultipleItem> rightList) {
    instance.rightList = rightList;
  }
}
