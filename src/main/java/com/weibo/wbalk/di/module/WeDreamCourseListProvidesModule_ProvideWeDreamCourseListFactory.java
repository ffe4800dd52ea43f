/*
 * Supplies the course list by calling the stored module object's provider method on each get(),
 * passing the result through a null check that throws NullPointerException with the shown message.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeDreamCourseListProvidesModule_ProvideWeDreamCourseListFactory implements Factory<List<WeDreamCourse>> {
  // Set once by the constructor and reused by every get().
  private final WeDreamCourseListProvidesModule module;

  public WeDreamCourseListProvidesModule_ProvideWeDreamCourseListFactory(
      WeDreamCourseListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<WeDreamCourse> get() {
    return provideWeDreamCourseList(module);
  }

  public static WeDreamCourseListProvidesModule_ProvideWeDreamCourseListFactory create(
      WeDreamCourseListProvidesModule module) {
    return new WeDreamCourseListProvidesModule_ProvideWeDreamCourseListFactory(module);
  }

  // Static form for callers that hold a module but no factory.
  public static List<WeDreamCourse> provideWeDreamCourseList(
      WeDreamCourseListProvidesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWeDreamCourseList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
