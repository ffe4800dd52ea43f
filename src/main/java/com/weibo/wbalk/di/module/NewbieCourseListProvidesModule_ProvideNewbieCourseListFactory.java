/*
 * Supplies the List<WeDreamCourse> by calling the module's provideNewbieCourseList(), and throws a
 * NullPointerException if that returns null. No caching happens here, so each get() runs the
 * module method again.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class NewbieCourseListProvidesModule_ProvideNewbieCourseListFactory implements Factory<List<WeDreamCourse>> {
  private final NewbieCourseListProvidesModule module;

  public NewbieCourseListProvidesModule_ProvideNewbieCourseListFactory(NewbieCourseListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<WeDreamCourse> get() {
    return provideNewbieCourseList(module);
  }

  public static NewbieCourseListProvidesModule_ProvideNewbieCourseListFactory create(
      NewbieCourseListProvidesModule module) {
    // The returned factory only stores the module; it does not call it until get() is invoked.
    return new NewbieCourseListProvidesModule_ProvideNewbieCourseListFactory(module);
  }

  public static List<WeDreamCourse> provideNewbieCourseList(NewbieCourseListProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideNewbieCourseList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
