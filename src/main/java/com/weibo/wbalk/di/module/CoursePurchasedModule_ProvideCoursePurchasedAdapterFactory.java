/*
 * Builds a CoursePurchasedAdapter on each get(). It fetches the Course list from listProvider and
 * passes it to CoursePurchasedModule.provideCoursePurchasedAdapter. The static helper can also be
 * called directly by code that already holds a list, and it still rejects a null return with a
 * NullPointerException.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CoursePurchasedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CoursePurchasedModule_ProvideCoursePurchasedAdapterFactory implements Factory<CoursePurchasedAdapter> {
  /**
   * The list is resolved per get() rather than at construction, so creating this factory does not
   * request the list.
   */
  private final Provider<List<Course>> listProvider;

  public CoursePurchasedModule_ProvideCoursePurchasedAdapterFactory(
      Provider<List<Course>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public CoursePurchasedAdapter get() {
    return provideCoursePurchasedAdapter(listProvider.get());
  }

  public static CoursePurchasedModule_ProvideCoursePurchasedAdapterFactory create(
      Provider<List<Course>> listProvider) {
    return new CoursePurchasedModule_ProvideCoursePurchasedAdapterFactory(listProvider);
  }

  public static CoursePurchasedAdapter provideCoursePurchasedAdapter(List<Course> list) {
    return Preconditions.checkNotNull(
        CoursePurchasedModule.provideCoursePurchasedAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
