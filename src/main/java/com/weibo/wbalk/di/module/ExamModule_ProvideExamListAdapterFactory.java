/*
 * Dagger factory for ExamModule.provideExamListAdapter. Each get() fetches the entity list from
 * listProvider and builds a new adapter through the static helper. The helper turns a null adapter
 * into a NullPointerException rather than injecting null.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.ui.adapter.ExamListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamModule_ProvideExamListAdapterFactory implements Factory<ExamListAdapter> {
  // Called on every get(), and the list it returns is passed unchanged to the module method.
  private final Provider<List<ExamEntity>> listProvider;

  public ExamModule_ProvideExamListAdapterFactory(Provider<List<ExamEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ExamListAdapter get() {
    return provideExamListAdapter(listProvider.get());
  }

  public static ExamModule_ProvideExamListAdapterFactory create(
      Provider<List<ExamEntity>> listProvider) {
    return new ExamModule_ProvideExamListAdapterFactory(listProvider);
  }

  public static ExamListAdapter provideExamListAdapter(List<ExamEntity> list) {
    return Preconditions.checkNotNull(ExamModule.provideExamListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
