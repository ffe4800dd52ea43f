/*
 * Dagger factory that builds a FAQSearchAdapter by calling provideHotPointAdapter on the held
 * FAQSearchProvidesModule with the List<FAQ> from listProvider. get() fetches the list first, then
 * the static helper invokes the module and null-checks the result. Nothing is cached between
 * calls.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.ui.adapter.FAQSearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FAQSearchProvidesModule_ProvideHotPointAdapterFactory implements Factory<FAQSearchAdapter> {
  private final FAQSearchProvidesModule module;

  // Queried once per get(), and its list goes unchanged to the module method.
  private final Provider<List<FAQ>> listProvider;

  public FAQSearchProvidesModule_ProvideHotPointAdapterFactory(FAQSearchProvidesModule module,
      Provider<List<FAQ>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public FAQSearchAdapter get() {
    return provideHotPointAdapter(module, listProvider.get());
  }

  public static FAQSearchProvidesModule_ProvideHotPointAdapterFactory create(
      FAQSearchProvidesModule module, Provider<List<FAQ>> listProvider) {
    return new FAQSearchProvidesModule_ProvideHotPointAdapterFactory(module, listProvider);
  }

  public static FAQSearchAdapter provideHotPointAdapter(FAQSearchProvidesModule instance,
      List<FAQ> list) {
    // A null return from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHotPointAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
