/*
 * Dagger factory that yields a fresh empty list of tag multiple items on each get(), delegating to
 * the module's static provider and rejecting a null result.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagTogetherModule_ProvideTagMultipleListFactory implements Factory<List<TagMultipleItem>> {
  @Override
  public List<TagMultipleItem> get() {
    return provideTagMultipleList();
  }

  // The factory holds no state, so one shared instance serves every caller.
  public static TagTogetherModule_ProvideTagMultipleListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<TagMultipleItem> provideTagMultipleList() {
    return Preconditions.checkNotNull(TagTogetherModule.provideTagMultipleList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Class initialization creates the instance once, on the first create() call.
  private static final class InstanceHolder {
    private static final TagTogetherModule_ProvideTagMultipleListFactory INSTANCE = new TagTogetherModule_ProvideTagMultipleListFactory();
  }
}
