/*
 * Creates HotPointListPresenter objects for Dagger in two steps. First the constructor receives a
 * model and a view. Then the HotPointAdapter and the HotPoint list are written into the new
 * presenter through HotPointListPresenter_MembersInjector's static setters. Every get() call reads
 * each of the four providers once, in the order model, view, adapter, list.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.HotPointListContract;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.ui.adapter.HotPointAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class HotPointListPresenter_Factory implements Factory<HotPointListPresenter> {
  private final Provider<HotPointListContract.Model> modelProvider;

  private final Provider<HotPointListContract.View> viewProvider;

  private final Provider<HotPointAdapter> hotPointAdapterProvider;

  private final Provider<List<HotPoint>> hotPointListProvider;

  public HotPointListPresenter_Factory(
      Provider<HotPointListContract.Model> modelProvider,
      Provider<HotPointListContract.View> viewProvider,
      Provider<HotPointAdapter> hotPointAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.hotPointAdapterProvider = hotPointAdapterProvider;
    this.hotPointListProvider = hotPointListProvider;
  }

  @Override
  public HotPointListPresenter get() {
    // newInstance only runs the constructor. A caller that uses it directly gets a presenter whose
    // adapter and list fields this class has not set.
    HotPointListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    HotPointListPresenter_MembersInjector.injectHotPointAdapter(
        instance, hotPointAdapterProvider.get());
    HotPointListPresenter_MembersInjector.injectHotPointList(
        instance, hotPointListProvider.get());
    return instance;
  }

  /**
   * Static entry used when wiring the graph. It only stores the four providers, so nothing is
   * built until get() is called.
   */
  public static HotPointListPresenter_Factory create(
      Provider<HotPointListContract.Model> modelProvider,
      Provider<HotPointListContract.View> viewProvider,
      Provider<HotPointAdapter> hotPointAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    return new HotPointListPresenter_Factory(
        modelProvider, viewProvider, hotPointAdapterProvider, hotPointListProvider);
  }

  public static HotPointListPresenter newInstance(
      HotPointListContract.Model model, HotPointListContract.View rootView) {
    return new HotPointListPresenter(model, rootView);
  }
}
