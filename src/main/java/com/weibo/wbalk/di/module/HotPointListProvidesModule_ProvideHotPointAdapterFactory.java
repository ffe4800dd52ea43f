/*
 * Creates the HotPointAdapter for injection. get asks listProvider for the HotPoint list, the held
 * HotPointListProvidesModule builds the adapter from it, and checkNotNull rejects a null adapter.
 * create does the same wiring as the constructor and serves as the static entry point.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.ui.adapter.HotPointAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HotPointListProvidesModule_ProvideHotPointAdapterFactory implements Factory<HotPointAdapter> {
  private final HotPointListProvidesModule module;

  /**
   * Its get is called on every adapter request, not once at construction.
   */
  private final Provider<List<HotPoint>> listProvider;

  public HotPointListProvidesModule_ProvideHotPointAdapterFactory(HotPointListProvidesModule module,
      Provider<List<HotPoint>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HotPointAdapter get() {
    return provideHotPointAdapter(module, listProvider.get());
  }

  public static HotPointListProvidesModule_ProvideHotPointAdapterFactory create(
      HotPointListProvidesModule module, Provider<List<HotPoint>> listProvider) {
    return new HotPointListProvidesModule_ProvideHotPointAdapterFactory(module, listProvider);
  }

  public static HotPointAdapter provideHotPointAdapter(HotPointListProvidesModule instance,
      List<HotPoint> list) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideHotPointAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
