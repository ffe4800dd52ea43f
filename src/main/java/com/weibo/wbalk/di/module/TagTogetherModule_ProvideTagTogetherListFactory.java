/*
 * Dagger factory that returns a new empty list of tag-together info from the module's static
 * provider on every get(), failing with NullPointerException if null comes back.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagTogetherModule_ProvideTagTogetherListFactory implements Factory<List<TagTogetherInfo>> {
  @Override
  public List<TagTogetherInfo> get() {
    return provideTagTogetherList();
  }

  // Stateless, so create() always hands out the same holder instance.
  public static TagTogetherModule_ProvideTagTogetherListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<TagTogetherInfo> provideTagTogetherList() {
    return Preconditions.checkNotNull(TagTogetherModule.provideTagTogetherList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Built once by class initialization on first use.
  private static final class InstanceHolder {
    private static final TagTogetherModule_ProvideTagTogetherListFactory INSTANCE = new TagTogetherModule_ProvideTagTogetherListFactory();
  }
}
