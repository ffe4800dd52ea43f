/*
 * Dagger factory that builds a HotBlogAdapter over a List<Creative>. get() asks listProvider for
 * the list, and the static helper passes it to the held HotBlogProvidesModule's
 * provideHotBlogAdapter and then null-checks the result. Nothing is cached here, so each get()
 * calls the module again.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.HotBlogAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotBlogProvidesModule_ProvideHotBlogAdapterFactory implements Factory<HotBlogAdapter> {
  private final HotBlogProvidesModule module;

  // Fetched once per get() call, before the module method runs.
  private final Provider<List<Creative>> listProvider;

  public HotBlogProvidesModule_ProvideHotBlogAdapterFactory(HotBlogProvidesModule module,
      Provider<List<Creative>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HotBlogAdapter get() {
    return provideHotBlogAdapter(module, listProvider.get());
  }

  public static HotBlogProvidesModule_ProvideHotBlogAdapterFactory create(
      HotBlogProvidesModule module, Provider<List<Creative>> listProvider) {
    return new HotBlogProvidesModule_ProvideHotBlogAdapterFactory(module, listProvider);
  }

  public static HotBlogAdapter provideHotBlogAdapter(HotBlogProvidesModule instance,
      List<Creative> list) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHotBlogAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
