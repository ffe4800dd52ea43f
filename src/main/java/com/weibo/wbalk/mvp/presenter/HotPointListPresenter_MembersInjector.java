/*
 * Fills in the HotPointAdapter and HotPoint list fields of a HotPointListPresenter that already
 * exists. injectMembers takes one value from each provider and passes it to the static setter for
 * that field. HotPointListPresenter_Factory calls the same setters after it runs the constructor.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.ui.adapter.HotPointAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HotPointListPresenter_MembersInjector implements MembersInjector<HotPointListPresenter> {
  private final Provider<HotPointAdapter> hotPointAdapterProvider;

  private final Provider<List<HotPoint>> hotPointListProvider;

  public HotPointListPresenter_MembersInjector(
      Provider<HotPointAdapter> hotPointAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    this.hotPointAdapterProvider = hotPointAdapterProvider;
    this.hotPointListProvider = hotPointListProvider;
  }

  public static MembersInjector<HotPointListPresenter> create(
      Provider<HotPointAdapter> hotPointAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    return new HotPointListPresenter_MembersInjector(hotPointAdapterProvider, hotPointListProvider);
  }

  @Override
  public void injectMembers(HotPointListPresenter instance) {
    injectHotPointAdapter(instance, hotPointAdapterProvider.get());
    injectHotPointList(instance, hotPointListProvider.get());
  }

  /**
   * This is a plain field assignment: any earlier adapter in the field is replaced, and calling it
   * twice keeps the second value.
   */
  public static void injectHotPointAdapter(HotPointListPresenter instance,
      HotPointAdapter hotPointAdapter) {
    instance.hotPointAdapter = hotPointAdapter;
  }

  public static void injectHotPointList(HotPointListPresenter instance,
      List<HotPoint> hotPointList) {
    instance.hotPointList = hotPointList;
  }
}
