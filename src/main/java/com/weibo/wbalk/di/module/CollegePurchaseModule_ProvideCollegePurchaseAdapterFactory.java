/*
 * Builds a CollegePurchaseAdapter on each get() from whatever list listProvider yields at that
 * moment, leaving construction to the module's static method. A caller that already holds a list
 * can use the static provideCollegePurchaseAdapter directly and skip the factory object, and the
 * non-null rule still applies.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.ConsumeItem;
import com.weibo.wbalk.mvp.ui.adapter.CollegePurchaseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CollegePurchaseModule_ProvideCollegePurchaseAdapterFactory implements Factory<CollegePurchaseAdapter> {
  /**
   * The list is resolved lazily on each get(), so it is not requested until an adapter is needed.
   */
  private final Provider<List<ConsumeItem.Sub>> listProvider;

  public CollegePurchaseModule_ProvideCollegePurchaseAdapterFactory(
      Provider<List<ConsumeItem.Sub>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public CollegePurchaseAdapter get() {
    return provideCollegePurchaseAdapter(listProvider.get());
  }

  public static CollegePurchaseModule_ProvideCollegePurchaseAdapterFactory create(
      Provider<List<ConsumeItem.Sub>> listProvider) {
    return new CollegePurchaseModule_ProvideCollegePurchaseAdapterFactory(listProvider);
  }

  public static CollegePurchaseAdapter provideCollegePurchaseAdapter(List<ConsumeItem.Sub> list) {
    // Throws a NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(
        CollegePurchaseModule.provideCollegePurchaseAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
