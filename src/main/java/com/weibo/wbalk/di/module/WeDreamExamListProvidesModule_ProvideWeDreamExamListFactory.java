/*
 * Supplies the exam list by invoking the stored module object's provider method on every get(); a
 * null return is turned into NullPointerException with the shown message.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamExam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeDreamExamListProvidesModule_ProvideWeDreamExamListFactory implements Factory<List<WeDreamExam>> {
  // Assigned once in the constructor; each get() calls into it.
  private final WeDreamExamListProvidesModule module;

  public WeDreamExamListProvidesModule_ProvideWeDreamExamListFactory(
      WeDreamExamListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<WeDreamExam> get() {
    return provideWeDreamExamList(module);
  }

  public static WeDreamExamListProvidesModule_ProvideWeDreamExamListFactory create(
      WeDreamExamListProvidesModule module) {
    return new WeDreamExamListProvidesModule_ProvideWeDreamExamListFactory(module);
  }

  // Static route to the same null-checked list, needing only a module.
  public static List<WeDreamExam> provideWeDreamExamList(WeDreamExamListProvidesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWeDreamExamList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
