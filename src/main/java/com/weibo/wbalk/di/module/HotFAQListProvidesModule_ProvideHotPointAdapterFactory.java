/*
 * Produces a HotFAQAdapter for injection. get fetches the FAQ list from listProvider, hands it to
 * the module's provideHotPointAdapter, and checks that the adapter is not null.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.ui.adapter.HotFAQAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HotFAQListProvidesModule_ProvideHotPointAdapterFactory implements Factory<HotFAQAdapter> {
  private final HotFAQListProvidesModule module;

  /**
   * Read on every get, so each new call sees whatever list the bound provider returns at that
   * time.
   */
  private final Provider<List<FAQ>> listProvider;

  public HotFAQListProvidesModule_ProvideHotPointAdapterFactory(HotFAQListProvidesModule module,
      Provider<List<FAQ>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HotFAQAdapter get() {
    return provideHotPointAdapter(module, listProvider.get());
  }

  public static HotFAQListProvidesModule_ProvideHotPointAdapterFactory create(
      HotFAQListProvidesModule module, Provider<List<FAQ>> listProvider) {
    return new HotFAQListProvidesModule_ProvideHotPointAdapterFactory(module, listProvider);
  }

  public static HotFAQAdapter provideHotPointAdapter(HotFAQListProvidesModule instance,
      List<FAQ> list) {
    // Because this form is static, a caller that already holds a list can skip the provider. A
    // null adapter from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideHotPointAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
