/*
 * Supplies the internal List of HotPoint from a HotPointListInternalProvidesModule. Each get calls
 * the module's provideHotPointListInternal through the static helper and returns the result
 * unchanged unless it is null.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.HotPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HotPointListInternalProvidesModule_ProvideHotPointListInternalFactory implements Factory<List<HotPoint>> {
  /**
   * Held for the factory's lifetime and used on every get, so the module's own state decides
   * whether repeated gets see the same list.
   */
  private final HotPointListInternalProvidesModule module;

  public HotPointListInternalProvidesModule_ProvideHotPointListInternalFactory(
      HotPointListInternalProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<HotPoint> get() {
    return provideHotPointListInternal(module);
  }

  public static HotPointListInternalProvidesModule_ProvideHotPointListInternalFactory create(
      HotPointListInternalProvidesModule module) {
    return new HotPointListInternalProvidesModule_ProvideHotPointListInternalFactory(module);
  }

  public static List<HotPoint> provideHotPointListInternal(HotPointListInternalProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideHotPointListInternal(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
