/*
 * Provides the List of HotPoint held by a HotPointListProvidesModule, calling the module on each
 * get. Its type matches the listProvider that the HotPointAdapter factory in this package takes.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.HotPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HotPointListProvidesModule_ProvideHotPointListFactory implements Factory<List<HotPoint>> {
  private final HotPointListProvidesModule module;

  public HotPointListProvidesModule_ProvideHotPointListFactory(HotPointListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<HotPoint> get() {
    return provideHotPointList(module);
  }

  public static HotPointListProvidesModule_ProvideHotPointListFactory create(
      HotPointListProvidesModule module) {
    return new HotPointListProvidesModule_ProvideHotPointListFactory(module);
  }

  public static List<HotPoint> provideHotPointList(HotPointListProvidesModule instance) {
    // A null list from the module becomes a NullPointerException here instead of reaching any
    // consumer.
    return Preconditions.checkNotNull(instance.provideHotPointList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
