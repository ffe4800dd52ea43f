/*
 * Supplies the Creative list for the boot header from a HotBootHeaderProvidesModule, asking the
 * module on each get. Its type matches the listProvider that the boot header adapter factory in
 * this package takes.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HotBootHeaderProvidesModule_ProvideBootHeaderFactory implements Factory<List<Creative>> {
  private final HotBootHeaderProvidesModule module;

  public HotBootHeaderProvidesModule_ProvideBootHeaderFactory(HotBootHeaderProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<Creative> get() {
    return provideBootHeader(module);
  }

  public static HotBootHeaderProvidesModule_ProvideBootHeaderFactory create(
      HotBootHeaderProvidesModule module) {
    return new HotBootHeaderProvidesModule_ProvideBootHeaderFactory(module);
  }

  public static List<Creative> provideBootHeader(HotBootHeaderProvidesModule instance) {
    // Throws NullPointerException with this message if the module returns null instead of a list.
    return Preconditions.checkNotNull(instance.provideBootHeader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
