/*
 * Builds the exam adapter on each get(): a list of exams comes from the provider and is passed to
 * the stored module object's instance method. If that method returns null, NullPointerException is
 * thrown with the shown message.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamExam;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamExamAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeDreamExamListProvidesModule_ProvideWeDreamExamAdapterFactory implements Factory<WeDreamExamAdapter> {
  // Kept for the factory's lifetime since the provider method is called on this object.
  private final WeDreamExamListProvidesModule module;

  // Asked once per get(); its returned list is what the adapter is built from.
  private final Provider<List<WeDreamExam>> listProvider;

  public WeDreamExamListProvidesModule_ProvideWeDreamExamAdapterFactory(
      WeDreamExamListProvidesModule module, Provider<List<WeDreamExam>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WeDreamExamAdapter get() {
    return provideWeDreamExamAdapter(module, listProvider.get());
  }

  public static WeDreamExamListProvidesModule_ProvideWeDreamExamAdapterFactory create(
      WeDreamExamListProvidesModule module, Provider<List<WeDreamExam>> listProvider) {
    return new WeDreamExamListProvidesModule_ProvideWeDreamExamAdapterFactory(module, listProvider);
  }

  public static WeDreamExamAdapter provideWeDreamExamAdapter(
      WeDreamExamListProvidesModule instance, List<WeDreamExam> list) {
    return Preconditions.checkNotNull(
        instance.provideWeDreamExamAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
