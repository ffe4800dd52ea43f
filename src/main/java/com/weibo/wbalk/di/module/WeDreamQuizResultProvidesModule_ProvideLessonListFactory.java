/*
 * Supplies the module's lesson list. get() forwards the stored module to the static
 * provideLessonList, which calls the module and throws if it returns null. No caching happens, so
 * repeated get() calls reach the module each time.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamLesson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WeDreamQuizResultProvidesModule_ProvideLessonListFactory implements Factory<List<WeDreamLesson>> {
  private final WeDreamQuizResultProvidesModule module;

  public WeDreamQuizResultProvidesModule_ProvideLessonListFactory(
      WeDreamQuizResultProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<WeDreamLesson> get() {
    return provideLessonList(module);
  }

  public static WeDreamQuizResultProvidesModule_ProvideLessonListFactory create(
      WeDreamQuizResultProvidesModule module) {
    return new WeDreamQuizResultProvidesModule_ProvideLessonListFactory(module);
  }

  public static List<WeDreamLesson> provideLessonList(WeDreamQuizResultProvidesModule instance) {
    // Null is refused because the binding is non-nullable, so a module that has no lessons must
    // return an empty list.
    return Preconditions.checkNotNull(instance.provideLessonList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
