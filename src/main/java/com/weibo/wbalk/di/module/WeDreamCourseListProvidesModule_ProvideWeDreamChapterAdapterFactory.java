/*
 * Supplies a WeDreamChapterAdapter by calling the module's provide method with a chapter list
 * pulled from the list provider on each get. The static create method lets a component wire the
 * factory once and then call get. The null check turns a null adapter into an exception at the
 * point of injection.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamChapter;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamChapterAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WeDreamCourseListProvidesModule_ProvideWeDreamChapterAdapterFactory
    implements Factory<WeDreamChapterAdapter> {
  private final WeDreamCourseListProvidesModule module;

  private final Provider<List<WeDreamChapter>> listProvider;

  public WeDreamCourseListProvidesModule_ProvideWeDreamChapterAdapterFactory(
      WeDreamCourseListProvidesModule module,
      Provider<List<WeDreamChapter>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WeDreamChapterAdapter get() {
    // Each call asks the list provider afresh, so whether the adapter shares one list with other
    // consumers depends on how that provider is scoped.
    return provideWeDreamChapterAdapter(module, listProvider.get());
  }

  public static WeDreamCourseListProvidesModule_ProvideWeDreamChapterAdapterFactory create(
      WeDreamCourseListProvidesModule module,
      Provider<List<WeDreamChapter>> listProvider) {
    return new WeDreamCourseListProvidesModule_ProvideWeDreamChapterAdapterFactory(
        module, listProvider);
  }

  public static WeDreamChapterAdapter provideWeDreamChapterAdapter(
      WeDreamCourseListProvidesModule instance, List<WeDreamChapter> list) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideWeDreamChapterAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
