/*
 * Creates a CourseAdapter for the course list. get() pulls the Course list from listProvider and
 * passes it to CourseListModule.provideCourseListAdapter, which uses the item_course layout. The
 * static helper wraps that call in a non-null check, so a null adapter surfaces at once as a
 * NullPointerException.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CourseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CourseListModule_ProvideCourseListAdapterFactory implements Factory<CourseAdapter> {
  /**
   * This provider is consulted only inside get(), so building the factory does not create the
   * list.
   */
  private final Provider<List<Course>> listProvider;

  public CourseListModule_ProvideCourseListAdapterFactory(Provider<List<Course>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public CourseAdapter get() {
    return provideCourseListAdapter(listProvider.get());
  }

  public static CourseListModule_ProvideCourseListAdapterFactory create(
      Provider<List<Course>> listProvider) {
    return new CourseListModule_ProvideCourseListAdapterFactory(listProvider);
  }

  public static CourseAdapter provideCourseListAdapter(List<Course> list) {
    return Preconditions.checkNotNull(
        CourseListModule.provideCourseListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
