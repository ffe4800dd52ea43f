/*
 * Dagger factory that builds a CreativeVideoListAdapter by passing the list from listProvider to
 * the held module's provideCreativeVideoListAdapter method. get() fetches the list first and then
 * calls the static helper, which rejects a null result. The factory keeps no cache, so each get()
 * runs the module method again.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.CreativeVideoListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreativeVideoListProvidesModule_ProvideCreativeVideoListAdapterFactory implements Factory<CreativeVideoListAdapter> {
  private final CreativeVideoListProvidesModule module;

  // Queried once per get() call, and the list it returns goes unchanged to the module method.
  private final Provider<List<Creative>> listProvider;

  public CreativeVideoListProvidesModule_ProvideCreativeVideoListAdapterFactory(
      CreativeVideoListProvidesModule module, Provider<List<Creative>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public CreativeVideoListAdapter get() {
    return provideCreativeVideoListAdapter(module, listProvider.get());
  }

  public static CreativeVideoListProvidesModule_ProvideCreativeVideoListAdapterFactory create(
      CreativeVideoListProvidesModule module, Provider<List<Creative>> listProvider) {
    return new CreativeVideoListProvidesModule_ProvideCreativeVideoListAdapterFactory(module, listProvider);
  }

  public static CreativeVideoListAdapter provideCreativeVideoListAdapter(
      CreativeVideoListProvidesModule instance, List<Creative> list) {
    // If the module method returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCreativeVideoListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
