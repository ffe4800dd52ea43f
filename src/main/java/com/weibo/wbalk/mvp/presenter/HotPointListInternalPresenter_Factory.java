/*
 * Builds a HotPointListInternalPresenter for Dagger. get() pulls a model and a view from their
 * providers and passes them to the presenter's constructor. It then sets the adapter and the
 * HotPoint list on the new object through the static setters of
 * HotPointListInternalPresenter_MembersInjector. Construction always comes before those two field
 * writes, so the presenter's constructor runs before this factory has set either field. The four
 * providers are fixed at construction and are read again on every get() call.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.HotPointListInternalContract;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.ui.adapter.HotPointInternalAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class HotPointListInternalPresenter_Factory implements Factory<HotPointListInternalPresenter> {
  private final Provider<HotPointListInternalContract.Model> modelProvider;

  private final Provider<HotPointListInternalContract.View> viewProvider;

  private final Provider<HotPointInternalAdapter> hotPointInternalAdapterProvider;

  /**
   * Supplies the HotPoint list written into the presenter. Whether each get() hands back a fresh
   * list or a shared one depends on how the provider is bound.
   */
  private final Provider<List<HotPoint>> hotPointListProvider;

  public HotPointListInternalPresenter_Factory(
      Provider<HotPointListInternalContract.Model> modelProvider,
      Provider<HotPointListInternalContract.View> viewProvider,
      Provider<HotPointInternalAdapter> hotPointInternalAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.hotPointInternalAdapterProvider = hotPointInternalAdapterProvider;
    this.hotPointListProvider = hotPointListProvider;
  }

  @Override
  public HotPointListInternalPresenter get() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider.
    HotPointListInternalPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    HotPointListInternalPresenter_MembersInjector.injectHotPointInternalAdapter(
        instance, hotPointInternalAdapterProvider.get());
    HotPointListInternalPresenter_MembersInjector.injectHotPointList(
        instance, hotPointListProvider.get());
    return instance;
  }

  public static HotPointListInternalPresenter_Factory create(
      Provider<HotPointListInternalContract.Model> modelProvider,
      Provider<HotPointListInternalContract.View> viewProvider,
      Provider<HotPointInternalAdapter> hotPointInternalAdapterProvider,
      Provider<List<HotPoint>> hotPointListProvider) {
    return new HotPointListInternalPresenter_Factory(
        modelProvider, viewProvider, hotPointInternalAdapterProvider, hotPointListProvider);
  }

  public static HotPointListInternalPresenter newInstance(
      HotPointListInternalContract.Model model, HotPointListInternalContract.View rootView) {
    return new HotPointListInternalPresenter(model, rootView);
  }
}
