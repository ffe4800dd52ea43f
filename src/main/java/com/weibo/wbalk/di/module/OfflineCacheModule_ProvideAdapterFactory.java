/*
 * Hands Dagger the OfflineCacheAdapter from OfflineCacheModule's static provider, and throws a
 * NullPointerException if that returns null. The module needs no instance, so the factory is
 * stateless and a single lazily built instance is shared.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.ui.adapter.OfflineCacheAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineCacheModule_ProvideAdapterFactory implements Factory<OfflineCacheAdapter> {
  @Override
  public OfflineCacheAdapter get() {
    // Each direct call builds a new adapter. The @ActivityScope reuse has to be applied by
    // whatever holds this factory.
    return provideAdapter();
  }

  public static OfflineCacheModule_ProvideAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineCacheAdapter provideAdapter() {
    return Preconditions.checkNotNull(OfflineCacheModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final OfflineCacheModule_ProvideAdapterFactory INSTANCE = new OfflineCacheModule_ProvideAdapterFactory();
  }
}
