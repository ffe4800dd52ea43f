/*
 * Supplies a List<Creative> to Dagger by calling the module's provideCreativeList(). A null result
 * is turned into a NullPointerException that carries the message below. get() and the static
 * helper share one path, so injection through the graph and a direct helper call behave the same.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyFavoriteAndPraiseCreativeProvidesModule_ProvideCreativeListFactory implements Factory<List<Creative>> {
  private final MyFavoriteAndPraiseCreativeProvidesModule module;

  public MyFavoriteAndPraiseCreativeProvidesModule_ProvideCreativeListFactory(MyFavoriteAndPraiseCreativeProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<Creative> get() {
    // The factory keeps no cached list, so each get() asks the module again.
    return provideCreativeList(module);
  }

  public static MyFavoriteAndPraiseCreativeProvidesModule_ProvideCreativeListFactory create(
      MyFavoriteAndPraiseCreativeProvidesModule module) {
    return new MyFavoriteAndPraiseCreativeProvidesModule_ProvideCreativeListFactory(module);
  }

  public static List<Creative> provideCreativeList(MyFavoriteAndPraiseCreativeProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideCreativeList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
