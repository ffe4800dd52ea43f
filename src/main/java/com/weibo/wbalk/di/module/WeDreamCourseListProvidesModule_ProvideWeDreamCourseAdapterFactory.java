/*
 * Builds the course adapter each time get() runs: it reads a course list from the provider and
 * passes it to the module object's instance method. A null adapter is rejected with
 * NullPointerException carrying the shown message, so injection fails at creation instead of
 * later.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamCourseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeDreamCourseListProvidesModule_ProvideWeDreamCourseAdapterFactory implements Factory<WeDreamCourseAdapter> {
  // Held for the factory's lifetime because the provider method is an instance method.
  private final WeDreamCourseListProvidesModule module;

  // Queried per get(); the list it returns is the one the adapter is built from.
  private final Provider<List<WeDreamCourse>> listProvider;

  public WeDreamCourseListProvidesModule_ProvideWeDreamCourseAdapterFactory(
      WeDreamCourseListProvidesModule module, Provider<List<WeDreamCourse>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WeDreamCourseAdapter get() {
    return provideWeDreamCourseAdapter(module, listProvider.get());
  }

  public static WeDreamCourseListProvidesModule_ProvideWeDreamCourseAdapterFactory create(
      WeDreamCourseListProvidesModule module, Provider<List<WeDreamCourse>> listProvider) {
    return new WeDreamCourseListProvidesModule_ProvideWeDreamCourseAdapterFactory(module, listProvider);
  }

  public static WeDreamCourseAdapter provideWeDreamCourseAdapter(
      WeDreamCourseListProvidesModule instance, List<WeDreamCourse> list) {
    return Preconditions.checkNotNull(
        instance.provideWeDreamCourseAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
