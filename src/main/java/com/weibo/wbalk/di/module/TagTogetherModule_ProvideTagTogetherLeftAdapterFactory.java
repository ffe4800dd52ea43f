/*
 * Builds the left-side tag adapter on each get() by taking a list from the provider and calling
 * the module's static method, which uses the left item layout; a null result raises
 * NullPointerException.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherLeftAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagTogetherModule_ProvideTagTogetherLeftAdapterFactory implements Factory<TagTogetherLeftAdapter> {
  // Read once per get(); the list it returns is what the adapter is constructed with.
  private final Provider<List<TagTogetherInfo>> listProvider;

  public TagTogetherModule_ProvideTagTogetherLeftAdapterFactory(
      Provider<List<TagTogetherInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public TagTogetherLeftAdapter get() {
    return provideTagTogetherLeftAdapter(listProvider.get());
  }

  public static TagTogetherModule_ProvideTagTogetherLeftAdapterFactory create(
      Provider<List<TagTogetherInfo>> listProvider) {
    return new TagTogetherModule_ProvideTagTogetherLeftAdapterFactory(listProvider);
  }

  // Usable without a factory instance when a list is already at hand.
  public static TagTogetherLeftAdapter provideTagTogetherLeftAdapter(
      List<TagTogetherInfo> list) {
    return Preconditions.checkNotNull(TagTogetherModule.provideTagTogetherLeftAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
