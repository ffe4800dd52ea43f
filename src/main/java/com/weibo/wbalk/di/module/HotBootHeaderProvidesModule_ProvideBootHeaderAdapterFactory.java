/*
 * Builds a HotBootHeaderAdapter for injection. get pulls the Creative list from listProvider and
 * passes it to the module's provideBootHeaderAdapter. The adapter's data is whatever the provider
 * supplied at create time returns, and this class caches neither the list nor the adapter.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.HotBootHeaderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HotBootHeaderProvidesModule_ProvideBootHeaderAdapterFactory implements Factory<HotBootHeaderAdapter> {
  private final HotBootHeaderProvidesModule module;

  private final Provider<List<Creative>> listProvider;

  public HotBootHeaderProvidesModule_ProvideBootHeaderAdapterFactory(
      HotBootHeaderProvidesModule module, Provider<List<Creative>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HotBootHeaderAdapter get() {
    // listProvider.get() runs first on every call, so each adapter is built from the list the
    // provider returns at that moment.
    return provideBootHeaderAdapter(module, listProvider.get());
  }

  public static HotBootHeaderProvidesModule_ProvideBootHeaderAdapterFactory create(
      HotBootHeaderProvidesModule module, Provider<List<Creative>> listProvider) {
    return new HotBootHeaderProvidesModule_ProvideBootHeaderAdapterFactory(module, listProvider);
  }

  public static HotBootHeaderAdapter provideBootHeaderAdapter(HotBootHeaderProvidesModule instance,
      List<Creative> list) {
    return Preconditions.checkNotNull(instance.provideBootHeaderAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
