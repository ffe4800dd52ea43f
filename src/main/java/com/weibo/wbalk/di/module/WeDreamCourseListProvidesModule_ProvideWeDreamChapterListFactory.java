/*
 * Wraps the module's provideWeDreamChapterList call as a Dagger Factory, so each get asks the
 * module for the chapter list and keeps no instance of its own. A null result is rejected with a
 * NullPointerException carrying the message below, so consumers never receive a null list.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamChapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WeDreamCourseListProvidesModule_ProvideWeDreamChapterListFactory
    implements Factory<List<WeDreamChapter>> {
  private final WeDreamCourseListProvidesModule module;

  public WeDreamCourseListProvidesModule_ProvideWeDreamChapterListFactory(
      WeDreamCourseListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<WeDreamChapter> get() {
    // Delegates to the static method so both the instance and static paths share one null check.
    return provideWeDreamChapterList(module);
  }

  public static WeDreamCourseListProvidesModule_ProvideWeDreamChapterListFactory create(
      WeDreamCourseListProvidesModule module) {
    return new WeDreamCourseListProvidesModule_ProvideWeDreamChapterListFactory(module);
  }

  public static List<WeDreamChapter> provideWeDreamChapterList(
      WeDreamCourseListProvidesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWeDreamChapterList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
