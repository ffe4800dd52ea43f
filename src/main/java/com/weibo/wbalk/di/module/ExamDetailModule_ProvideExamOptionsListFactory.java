/*
 * Stateless Dagger factory for the empty option list from ExamDetailModule.provideExamOptionsList.
 * create() hands back one shared factory, while each get() returns a new list.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.ExamQuestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamDetailModule_ProvideExamOptionsListFactory implements Factory<List<ExamQuestion.Option>> {
  @Override
  public List<ExamQuestion.Option> get() {
    return provideExamOptionsList();
  }

  public static ExamDetailModule_ProvideExamOptionsListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<ExamQuestion.Option> provideExamOptionsList() {
    return Preconditions.checkNotNull(ExamDetailModule.provideExamOptionsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // This holder class is initialized on the first access to INSTANCE, so by the JVM's
  // class-initialization rules the shared factory is created lazily and exactly once.
  private static final class InstanceHolder {
    private static final ExamDetailModule_ProvideExamOptionsListFactory INSTANCE = new ExamDetailModule_ProvideExamOptionsListFactory();
  }
}
