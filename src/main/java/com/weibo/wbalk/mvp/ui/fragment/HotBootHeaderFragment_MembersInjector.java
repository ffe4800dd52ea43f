/*
 * Dagger members injector for HotBootHeaderFragment. It holds three providers, and in
 * injectMembers it sets the presenter through the base fragment injector. It then writes the
 * adapter and the Creative list straight into the fragment's fields. The static inject methods
 * perform the same field writes from values supplied directly instead of from a provider.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.HotBootHeaderPresenter;
import com.weibo.wbalk.mvp.ui.adapter.HotBootHeaderAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HotBootHeaderFragment_MembersInjector implements MembersInjector<HotBootHeaderFragment> {
  private final Provider<HotBootHeaderPresenter> mPresenterProvider;

  private final Provider<HotBootHeaderAdapter> hotBootHeaderAdapterProvider;

  /**
   * Provider for the list stored in creativeList; its get is called once on each injectMembers
   * call.
   */
  private final Provider<List<Creative>> creativeListProvider;

  public HotBootHeaderFragment_MembersInjector(
      Provider<HotBootHeaderPresenter> mPresenterProvider,
      Provider<HotBootHeaderAdapter> hotBootHeaderAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.hotBootHeaderAdapterProvider = hotBootHeaderAdapterProvider;
    this.creativeListProvider = creativeListProvider;
  }

  public static MembersInjector<HotBootHeaderFragment> create(
      Provider<HotBootHeaderPresenter> mPresenterProvider,
      Provider<HotBootHeaderAdapter> hotBootHeaderAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    return new HotBootHeaderFragment_MembersInjector(mPresenterProvider, hotBootHeaderAdapterProvider, creativeListProvider);
  }

  /**
   * Fields are written in a fixed order: presenter, then adapter, then list. The fragment's fields
   * must be visible from this package for the static writers to reach them.
   */
  @Override
  public void injectMembers(HotBootHeaderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectHotBootHeaderAdapter(instance, hotBootHeaderAdapterProvider.get());
    injectCreativeList(instance, creativeListProvider.get());
  }

  /**
   * Plain assignment; calling it again replaces the adapter the fragment holds.
   */
  public static void injectHotBootHeaderAdapter(HotBootHeaderFragment instance,
      HotBootHeaderAdapter hotBootHeaderAdapter) {
    instance.hotBootHeaderAdapter = hotBootHeaderAdapter;
  }

  /**
   * The fragment keeps the exact list reference passed in, so later changes made through that
   * reference are seen by the fragment.
   */
  public static void injectCreativeList(HotBootHeaderFragment instance,
      List<Creative> creativeList) {
    instance.creativeList = creativeList;
  }
}
