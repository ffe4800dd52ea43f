/*
 * Stateless Dagger factory for ExamModule.provideExamList. create() returns a single shared
 * factory, while each get() produces a new empty list from the module.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.ExamEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamModule_ProvideExamListFactory implements Factory<List<ExamEntity>> {
  @Override
  public List<ExamEntity> get() {
    return provideExamList();
  }

  public static ExamModule_ProvideExamListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<ExamEntity> provideExamList() {
    return Preconditions.checkNotNull(ExamModule.provideExamList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Lazy holder, so INSTANCE is built exactly once, on the first call to create().
  private static final class InstanceHolder {
    private static final ExamModule_ProvideExamListFactory INSTANCE = new ExamModule_ProvideExamListFactory();
  }
}
