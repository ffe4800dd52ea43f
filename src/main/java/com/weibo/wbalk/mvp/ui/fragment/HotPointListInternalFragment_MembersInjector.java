/*
 * Fills a HotPointListInternalFragment's injectable fields from three Dagger providers: its
 * presenter, its adapter and its list of HotPoint items. The constructor, or create, only stores
 * the providers. injectMembers later asks each provider for a value and writes the values into the
 * fragment. The presenter goes first, through the base fragment's injector, then the adapter, then
 * the list. The two static inject methods each assign one field and can be called on their own.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.presenter.HotPointListInternalPresenter;
import com.weibo.wbalk.mvp.ui.adapter.HotPointInternalAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HotPointListInternalFragment_MembersInjector
    implements MembersInjector<HotPointListInternalFragment> {
  private final Provider<HotPointListInternalPresenter> mPresenterProvider;

  private final Provider<HotPointInternalAdapter> hotPointInternalAdapterProvider;

  private final Provider<List<HotPoint>> hotPointListProvider;

  public HotPointListInternalFragment_MembersInjector(
      Provider<HotPointListInternalPresenter> mPresenterProvider,
      Provider<HotPointInternalAdapter> hotPointInternalAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.hotPointInternalAdapterProvider = hotPointInternalAdapterProvider;
    this.hotPointListProvider = hotPointListProvider;
  }

  public static MembersInjector<HotPointListInternalFragment> create(
      Provider<HotPointListInternalPresenter> mPresenterProvider,
      Provider<HotPointInternalAdapter> hotPointInternalAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    return new HotPointListInternalFragment_MembersInjector(
        mPresenterProvider, hotPointInternalAdapterProvider, hotPointListProvider);
  }

  @Override
  public void injectMembers(HotPointListInternalFragment instance) {
    // Values are fetched at injection time, not at construction, so every injectMembers call asks
    // each provider again.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectHotPointInternalAdapter(instance, hotPointInternalAdapterProvider.get());
    injectHotPointList(instance, hotPointListProvider.get());
  }

  public static void injectHotPointInternalAdapter(
      HotPointListInternalFragment instance, HotPointInternalAdapter hotPointInternalAdapter) {
    // This assigns the field directly, so the field must be visible from this package rather than
    // private.
    instance.hotPointInternalAdapter = hotPointInternalAdapter;
  }

  public static void injectHotPointList(
      HotPointListInternalFragment instance, List<HotPoint> hotPointList) {
    // The list object from the provider is stored as is, so the fragment and anything else holding
    // that instance share it.
    instance.hotPointList = hotPointList;
  }
}
