/*
 * Supplies HotPointListActivity's injected members from three Dagger providers. injectMembers
 * takes one value from each provider in a fixed order: the presenter is written through the base
 * activity's injector, then the adapter and the list through the static helpers below. A new
 * injector is obtained with create, and each injectMembers call asks every provider again.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.presenter.HotPointListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.HotPointAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HotPointListActivity_MembersInjector implements MembersInjector<HotPointListActivity> {
  private final Provider<HotPointListPresenter> mPresenterProvider;

  private final Provider<HotPointAdapter> hotPointAdapterProvider;

  private final Provider<List<HotPoint>> hotPointListProvider;

  public HotPointListActivity_MembersInjector(
      Provider<HotPointListPresenter> mPresenterProvider,
      Provider<HotPointAdapter> hotPointAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.hotPointAdapterProvider = hotPointAdapterProvider;
    this.hotPointListProvider = hotPointListProvider;
  }

  public static MembersInjector<HotPointListActivity> create(
      Provider<HotPointListPresenter> mPresenterProvider,
      Provider<HotPointAdapter> hotPointAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    return new HotPointListActivity_MembersInjector(mPresenterProvider, hotPointAdapterProvider, hotPointListProvider);
  }

  /**
   * @see {@link BaseActivity#mPresenter}
   * @see {@link HotPointListActivity#hotPointAdapter}
   */
  @Override
  public void injectMembers(HotPointListActivity instance) {
    // Each get() may return a fresh or a shared instance, depending on how the provider was bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectHotPointAdapter(instance, hotPointAdapterProvider.get());
    injectHotPointList(instance, hotPointListProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field cannot be private; a null argument is
   * stored as given.
   */
  public static void injectHotPointAdapter(HotPointListActivity instance,
      HotPointAdapter hotPointAdapter) {
    instance.hotPointAdapter = hotPointAdapter;
  }

  public static void injectHotPointList(HotPointListActivity instance,
      List<HotPoint> hotPointList) {
    instance.hotPointList = hotPointList;
  }
}
