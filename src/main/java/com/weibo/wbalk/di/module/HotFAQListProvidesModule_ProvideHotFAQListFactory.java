/*
 * Gives the injection graph a List of FAQ from a HotFAQListProvidesModule, asking the module on
 * each get and refusing a null result. Its type matches the listProvider taken by the
 * HotFAQAdapter factory in this package.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.FAQ;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HotFAQListProvidesModule_ProvideHotFAQListFactory implements Factory<List<FAQ>> {
  private final HotFAQListProvidesModule module;

  public HotFAQListProvidesModule_ProvideHotFAQListFactory(HotFAQListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<FAQ> get() {
    return provideHotFAQList(module);
  }

  public static HotFAQListProvidesModule_ProvideHotFAQListFactory create(
      HotFAQListProvidesModule module) {
    return new HotFAQListProvidesModule_ProvideHotFAQListFactory(module);
  }

  public static List<FAQ> provideHotFAQList(HotFAQListProvidesModule instance) {
    // checkNotNull turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideHotFAQList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
