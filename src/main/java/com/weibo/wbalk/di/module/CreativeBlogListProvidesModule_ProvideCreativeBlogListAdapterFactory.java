/*
 * Builds a CreativeBlogListAdapter by calling provideCreativeBlogListAdapter on a
 * CreativeBlogListProvidesModule object rather than on a static method. For that reason the
 * factory must be constructed with that module instance and a provider for the Creative list. Each
 * get() fetches the list and then passes both values to the static helper, which rejects a null
 * result.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CreativeBlogListProvidesModule_ProvideCreativeBlogListAdapterFactory implements Factory<CreativeBlogListAdapter> {
  /**
   * Held for the factory's lifetime, and the same object is used on every get().
   */
  private final CreativeBlogListProvidesModule module;

  /**
   * This provider is consulted only inside get(), so building the factory does not create the
   * list.
   */
  private final Provider<List<Creative>> listProvider;

  public CreativeBlogListProvidesModule_ProvideCreativeBlogListAdapterFactory(
      CreativeBlogListProvidesModule module, Provider<List<Creative>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public CreativeBlogListAdapter get() {
    return provideCreativeBlogListAdapter(module, listProvider.get());
  }

  public static CreativeBlogListProvidesModule_ProvideCreativeBlogListAdapterFactory create(
      CreativeBlogListProvidesModule module, Provider<List<Creative>> listProvider) {
    return new CreativeBlogListProvidesModule_ProvideCreativeBlogListAdapterFactory(module, listProvider);
  }

  public static CreativeBlogListAdapter provideCreativeBlogListAdapter(
      CreativeBlogListProvidesModule instance, List<Creative> list) {
    return Preconditions.checkNotNull(
        instance.provideCreativeBlogListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
