/*
 * Supplies the Creative list by calling provideCreativeBlogListList on a held
 * CreativeBlogListProvidesModule instance. Unlike the factories for static modules, it cannot be
 * one shared singleton, because each factory is tied to the module object passed to create().
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CreativeBlogListProvidesModule_ProvideCreativeBlogListListFactory implements Factory<List<Creative>> {
  private final CreativeBlogListProvidesModule module;

  public CreativeBlogListProvidesModule_ProvideCreativeBlogListListFactory(
      CreativeBlogListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<Creative> get() {
    return provideCreativeBlogListList(module);
  }

  public static CreativeBlogListProvidesModule_ProvideCreativeBlogListListFactory create(
      CreativeBlogListProvidesModule module) {
    return new CreativeBlogListProvidesModule_ProvideCreativeBlogListListFactory(module);
  }

  /**
   * Any null result from the module method becomes a NullPointerException carrying the message
   * below.
   */
  public static List<Creative> provideCreativeBlogListList(
      CreativeBlogListProvidesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCreativeBlogListList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
