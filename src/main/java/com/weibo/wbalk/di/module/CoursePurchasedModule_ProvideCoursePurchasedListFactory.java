/*
 * Returns a new empty Course list on each call by delegating to
 * CoursePurchasedModule.provideCoursePurchasedList. With no dependencies, the factory is a single
 * shared object that create() returns.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CoursePurchasedModule_ProvideCoursePurchasedListFactory implements Factory<List<Course>> {
  @Override
  public List<Course> get() {
    return provideCoursePurchasedList();
  }

  public static CoursePurchasedModule_ProvideCoursePurchasedListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException with the message below if the module method returns null.
   */
  public static List<Course> provideCoursePurchasedList() {
    return Preconditions.checkNotNull(
        CoursePurchasedModule.provideCoursePurchasedList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder idiom: INSTANCE is constructed once, on first access from create(), with thread safety
   * coming from class initialisation.
   */
  private static final class InstanceHolder {
    private static final CoursePurchasedModule_ProvideCoursePurchasedListFactory INSTANCE = new CoursePurchasedModule_ProvideCoursePurchasedListFactory();
  }
}
