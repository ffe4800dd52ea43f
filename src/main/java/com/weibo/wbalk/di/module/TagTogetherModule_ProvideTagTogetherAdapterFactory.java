/*
 * Builds the tag-together adapter by pulling a list from the injected provider and passing it to
 * the module's static method; a null adapter raises NullPointerException with the given message.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagTogetherModule_ProvideTagTogetherAdapterFactory implements Factory<TagTogetherAdapter> {
  // Queried on every get(), so whatever list the provider returns, scoped or new, backs the
  // adapter.
  private final Provider<List<TagMultipleItem>> listProvider;

  public TagTogetherModule_ProvideTagTogetherAdapterFactory(
      Provider<List<TagMultipleItem>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public TagTogetherAdapter get() {
    return provideTagTogetherAdapter(listProvider.get());
  }

  public static TagTogetherModule_ProvideTagTogetherAdapterFactory create(
      Provider<List<TagMultipleItem>> listProvider) {
    return new TagTogetherModule_ProvideTagTogetherAdapterFactory(listProvider);
  }

  // Static form lets callers build the adapter from a list directly, without a factory instance.
  public static TagTogetherAdapter provideTagTogetherAdapter(List<TagMultipleItem> list) {
    return Preconditions.checkNotNull(TagTogetherModule.provideTagTogetherAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
