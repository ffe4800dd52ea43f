/*
 * Dagger factory for the List<FAQ> built by the FAQSearchProvidesModule instance it holds. get()
 * forwards to the static helper, which calls the module and throws NullPointerException on a null
 * list.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.FAQ;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FAQSearchProvidesModule_ProvideFAQSearchFactory implements Factory<List<FAQ>> {
  // Module instance supplied at construction, and its provideFAQSearch method does the actual work
  // on each get().
  private final FAQSearchProvidesModule module;

  public FAQSearchProvidesModule_ProvideFAQSearchFactory(FAQSearchProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<FAQ> get() {
    return provideFAQSearch(module);
  }

  public static FAQSearchProvidesModule_ProvideFAQSearchFactory create(
      FAQSearchProvidesModule module) {
    return new FAQSearchProvidesModule_ProvideFAQSearchFactory(module);
  }

  public static List<FAQ> provideFAQSearch(FAQSearchProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideFAQSearch(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
