/*
 * Dagger factory that supplies the List<Creative> built by the held module's
 * provideCreativeVideoListList method. It needs no other input. get() delegates to the static
 * helper, which fails at once on a null list.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreativeVideoListProvidesModule_ProvideCreativeVideoListListFactory implements Factory<List<Creative>> {
  private final CreativeVideoListProvidesModule module;

  public CreativeVideoListProvidesModule_ProvideCreativeVideoListListFactory(
      CreativeVideoListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<Creative> get() {
    return provideCreativeVideoListList(module);
  }

  public static CreativeVideoListProvidesModule_ProvideCreativeVideoListListFactory create(
      CreativeVideoListProvidesModule module) {
    return new CreativeVideoListProvidesModule_ProvideCreativeVideoListListFactory(module);
  }

  public static List<Creative> provideCreativeVideoListList(CreativeVideoListProvidesModule instance) {
    // A null return throws NullPointerException here, so null is never handed on to whatever
    // injects this list.
    return Preconditions.checkNotNull(instance.provideCreativeVideoListList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
