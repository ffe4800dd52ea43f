/*
 * Hands the injection graph a List of Creative taken from a HotBlogProvidesModule. get defers to
 * the static provideHotBlogList, which calls the module again on every request.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Creative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HotBlogProvidesModule_ProvideHotBlogListFactory implements Factory<List<Creative>> {
  private final HotBlogProvidesModule module;

  public HotBlogProvidesModule_ProvideHotBlogListFactory(HotBlogProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<Creative> get() {
    return provideHotBlogList(module);
  }

  public static HotBlogProvidesModule_ProvideHotBlogListFactory create(
      HotBlogProvidesModule module) {
    return new HotBlogProvidesModule_ProvideHotBlogListFactory(module);
  }

  public static List<Creative> provideHotBlogList(HotBlogProvidesModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a caller gets either a list or an exception.
    return Preconditions.checkNotNull(instance.provideHotBlogList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
