/*
 * Supplies the module's answer-situation list. get() hands the held module to the static
 * provideExamSituationList, which calls the module method and rejects a null result. Nothing is
 * cached here, so each get() calls the module again.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.AnswerSituation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WeDreamQuizResultProvidesModule_ProvideExamSituationListFactory implements Factory<List<AnswerSituation>> {
  private final WeDreamQuizResultProvidesModule module;

  public WeDreamQuizResultProvidesModule_ProvideExamSituationListFactory(
      WeDreamQuizResultProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<AnswerSituation> get() {
    return provideExamSituationList(module);
  }

  public static WeDreamQuizResultProvidesModule_ProvideExamSituationListFactory create(
      WeDreamQuizResultProvidesModule module) {
    return new WeDreamQuizResultProvidesModule_ProvideExamSituationListFactory(module);
  }

  public static List<AnswerSituation> provideExamSituationList(
      WeDreamQuizResultProvidesModule instance) {
    // If the module returns null, this throws a NullPointerException with the fixed message rather
    // than passing null on to dependents.
    return Preconditions.checkNotNull(instance.provideExamSituationList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
