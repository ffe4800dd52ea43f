/*
 * Builds a QuizSituationAdapter on each get() call. It first pulls the answer-situation list from
 * listProvider, then passes it to the module's provideExamSituationAdapter through the static
 * helper of the same name. That helper turns a null adapter into a NullPointerException with a
 * fixed message. create() is the static entry point that pairs a module with its list provider.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.AnswerSituation;
import com.weibo.wbalk.mvp.ui.adapter.QuizSituationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WeDreamQuizResultProvidesModule_ProvideExamSituationAdapterFactory implements Factory<QuizSituationAdapter> {
  private final WeDreamQuizResultProvidesModule module;

  private final Provider<List<AnswerSituation>> listProvider;

  public WeDreamQuizResultProvidesModule_ProvideExamSituationAdapterFactory(
      WeDreamQuizResultProvidesModule module,
      Provider<List<AnswerSituation>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public QuizSituationAdapter get() {
    // The list is fetched from listProvider on every call, so whether adapters share one list
    // depends on how that provider is bound.
    return provideExamSituationAdapter(module, listProvider.get());
  }

  public static WeDreamQuizResultProvidesModule_ProvideExamSituationAdapterFactory create(
      WeDreamQuizResultProvidesModule module,
      Provider<List<AnswerSituation>> listProvider) {
    return new WeDreamQuizResultProvidesModule_ProvideExamSituationAdapterFactory(module, listProvider);
  }

  public static QuizSituationAdapter provideExamSituationAdapter(
      WeDreamQuizResultProvidesModule instance, List<AnswerSituation> list) {
    // A null adapter throws here instead of being returned, because the binding is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideExamSituationAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
