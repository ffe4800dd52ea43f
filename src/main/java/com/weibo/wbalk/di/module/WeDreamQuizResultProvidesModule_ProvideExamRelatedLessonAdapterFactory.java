/*
 * Builds the exam-related lesson adapter on each get(): a lesson list is drawn from the provider
 * and handed to the stored module object's instance method. A null adapter causes
 * NullPointerException with the shown message instead of being injected.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamLesson;
import com.weibo.wbalk.mvp.ui.adapter.ExamRelatedLessonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeDreamQuizResultProvidesModule_ProvideExamRelatedLessonAdapterFactory implements Factory<ExamRelatedLessonAdapter> {
  // Kept because the provider method is an instance method called on this object every time.
  private final WeDreamQuizResultProvidesModule module;

  // Queried per get(); the list it returns is the one passed to the module.
  private final Provider<List<WeDreamLesson>> listProvider;

  public WeDreamQuizResultProvidesModule_ProvideExamRelatedLessonAdapterFactory(
      WeDreamQuizResultProvidesModule module, Provider<List<WeDreamLesson>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ExamRelatedLessonAdapter get() {
    return provideExamRelatedLessonAdapter(module, listProvider.get());
  }

  public static WeDreamQuizResultProvidesModule_ProvideExamRelatedLessonAdapterFactory create(
      WeDreamQuizResultProvidesModule module, Provider<List<WeDreamLesson>> listProvider) {
    return new WeDreamQuizResultProvidesModule_ProvideExamRelatedLessonAdapterFactory(module, listProvider);
  }

  // Static form for callers that already have a module and a list.
  public static ExamRelatedLessonAdapter provideExamRelatedLessonAdapter(
      WeDreamQuizResultProvidesModule instance, List<WeDreamLesson> list) {
    return Preconditions.checkNotNull(
        instance.provideExamRelatedLessonAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
