/*
 * Builds a HotPointInternalAdapter for injection from a List of HotPoint. get pulls the list from
 * listProvider and hands it, with the held module, to provideHotPointInternalAdapter, which
 * rejects a null adapter. Its listProvider has the same type that the HotPointListInternal list
 * factory in this package supplies.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.ui.adapter.HotPointInternalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HotPointListInternalProvidesModule_ProvideHotPointInternalAdapterFactory implements Factory<HotPointInternalAdapter> {
  private final HotPointListInternalProvidesModule module;

  private final Provider<List<HotPoint>> listProvider;

  public HotPointListInternalProvidesModule_ProvideHotPointInternalAdapterFactory(
      HotPointListInternalProvidesModule module, Provider<List<HotPoint>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HotPointInternalAdapter get() {
    // The provider is queried again on each call, and nothing here caches the list or the adapter.
    return provideHotPointInternalAdapter(module, listProvider.get());
  }

  public static HotPointListInternalProvidesModule_ProvideHotPointInternalAdapterFactory create(
      HotPointListInternalProvidesModule module, Provider<List<HotPoint>> listProvider) {
    return new HotPointListInternalProvidesModule_ProvideHotPointInternalAdapterFactory(module, listProvider);
  }

  public static HotPointInternalAdapter provideHotPointInternalAdapter(
      HotPointListInternalProvidesModule instance, List<HotPoint> list) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHotPointInternalAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
