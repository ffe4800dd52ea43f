/*
 * Sets the adapter and the HotPoint list fields of an existing HotPointListInternalPresenter.
 * injectMembers reads one value from each held provider and hands it to the matching static
 * setter, which assigns the field directly. The factory calls the same static setters after its
 * own constructor call, so both paths fill the fields the same way. These direct writes need the
 * presenter's fields to be reachable from this package, which rules out private fields.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.ui.adapter.HotPointInternalAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HotPointListInternalPresenter_MembersInjector implements MembersInjector<HotPointListInternalPresenter> {
  private final Provider<HotPointInternalAdapter> hotPointInternalAdapterProvider;

  private final Provider<List<HotPoint>> hotPointListProvider;

  public HotPointListInternalPresenter_MembersInjector(
      Provider<HotPointInternalAdapter> hotPointInternalAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    this.hotPointInternalAdapterProvider = hotPointInternalAdapterProvider;
    this.hotPointListProvider = hotPointListProvider;
  }

  public static MembersInjector<HotPointListInternalPresenter> create(
      Provider<HotPointInternalAdapter> hotPointInternalAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    return new HotPointListInternalPresenter_MembersInjector(
        hotPointInternalAdapterProvider, hotPointListProvider);
  }

  @Override
  public void injectMembers(HotPointListInternalPresenter instance) {
    injectHotPointInternalAdapter(instance, hotPointInternalAdapterProvider.get());
    // The adapter is set before the list. Each call writes whatever the provider returns, with no
    // check on the value.
    injectHotPointList(instance, hotPointListProvider.get());
  }

  public static void injectHotPointInternalAdapter(HotPointListInternalPresenter instance,
      HotPointInternalAdapter hotPointInternalAdapter) {
    instance.hotPointInternalAdapter = hotPointInternalAdapter;
  }

  public static void injectHotPointList(HotPointListInternalPresenter instance,
      List<HotPoint> hotPointList) {
    instance.hotPointList = hotPointList;
  }
}
