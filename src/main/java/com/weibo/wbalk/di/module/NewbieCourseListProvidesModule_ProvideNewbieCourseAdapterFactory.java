/*
 * Gives Dagger a NewbieCourseAdapter. get() resolves the List<WeDreamCourse> from the held
 * provider and passes it to the module's provideNewbieCourseAdapter(list). A null adapter from the
 * module becomes a NullPointerException. Both dependencies are stored at construction and used
 * only at get() time.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.ui.adapter.NewbieCourseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class NewbieCourseListProvidesModule_ProvideNewbieCourseAdapterFactory implements Factory<NewbieCourseAdapter> {
  private final NewbieCourseListProvidesModule module;

  /**
   * Held unresolved so the course list is fetched per get(); any reuse of one list comes from the
   * provider itself.
   */
  private final Provider<List<WeDreamCourse>> listProvider;

  public NewbieCourseListProvidesModule_ProvideNewbieCourseAdapterFactory(
      NewbieCourseListProvidesModule module, Provider<List<WeDreamCourse>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public NewbieCourseAdapter get() {
    // The list is resolved first because the module needs it to construct the adapter.
    return provideNewbieCourseAdapter(module, listProvider.get());
  }

  public static NewbieCourseListProvidesModule_ProvideNewbieCourseAdapterFactory create(
      NewbieCourseListProvidesModule module, Provider<List<WeDreamCourse>> listProvider) {
    return new NewbieCourseListProvidesModule_ProvideNewbieCourseAdapterFactory(module, listProvider);
  }

  public static NewbieCourseAdapter provideNewbieCourseAdapter(
      NewbieCourseListProvidesModule instance, List<WeDreamCourse> list) {
    return Preconditions.checkNotNull(instance.provideNewbieCourseAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
