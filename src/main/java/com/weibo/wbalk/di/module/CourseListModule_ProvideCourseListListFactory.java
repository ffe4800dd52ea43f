/*
 * Hands out a new empty Course list on each call through CourseListModule.provideCourseListList.
 * Since it takes no inputs, create() reuses one factory instance held in a lazy holder.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CourseListModule_ProvideCourseListListFactory implements Factory<List<Course>> {
  @Override
  public List<Course> get() {
    return provideCourseListList();
  }

  public static CourseListModule_ProvideCourseListListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Course> provideCourseListList() {
    return Preconditions.checkNotNull(
        CourseListModule.provideCourseListList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM builds INSTANCE on the first create() call, and class initialisation guarantees this
   * happens only once.
   */
  private static final class InstanceHolder {
    private static final CourseListModule_ProvideCourseListListFactory INSTANCE = new CourseListModule_ProvideCourseListListFactory();
  }
}
