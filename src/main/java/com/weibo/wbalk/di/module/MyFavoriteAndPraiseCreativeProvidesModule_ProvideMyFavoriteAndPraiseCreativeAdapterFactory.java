/*
 * Builds the CreativeBlogListAdapter for Dagger from two inputs: the module and a provider of the
 * creative list. Each get() first resolves the list from that provider, then passes it to the
 * module's provideMyFavoriteAndPraiseCreativeAdapter(list). A null adapter from the module ends in
 * a NullPointerException instead of being injected.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseCreativeProvidesModule_ProvideMyFavoriteAndPraiseCreativeAdapterFactory implements Factory<CreativeBlogListAdapter> {
  private final MyFavoriteAndPraiseCreativeProvidesModule module;

  /**
   * A provider is held instead of a list, so the list is resolved only when get() runs, and this
   * class adds no caching of its own.
   */
  private final Provider<List<Creative>> listProvider;

  public MyFavoriteAndPraiseCreativeProvidesModule_ProvideMyFavoriteAndPraiseCreativeAdapterFactory(
      MyFavoriteAndPraiseCreativeProvidesModule module, Provider<List<Creative>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public CreativeBlogListAdapter get() {
    // The list is fetched before the module method runs, so a failure in the list provider shows
    // before any adapter is built.
    return provideMyFavoriteAndPraiseCreativeAdapter(module, listProvider.get());
  }

  public static MyFavoriteAndPraiseCreativeProvidesModule_ProvideMyFavoriteAndPraiseCreativeAdapterFactory create(
      MyFavoriteAndPraiseCreativeProvidesModule module, Provider<List<Creative>> listProvider) {
    return new MyFavoriteAndPraiseCreativeProvidesModule_ProvideMyFavoriteAndPraiseCreativeAdapterFactory(module, listProvider);
  }

  public static CreativeBlogListAdapter provideMyFavoriteAndPraiseCreativeAdapter(
      MyFavoriteAndPraiseCreativeProvidesModule instance, List<Creative> list) {
    return Preconditions.checkNotNull(instance.provideMyFavoriteAndPraiseCreativeAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
