/*
 * Dagger factory for ExamDetailModule.provideAdapter. get() asks listProvider for the option list
 * and then builds the adapter through the static helper, which null-checks the result. It holds no
 * state besides the list provider, and it never caches the adapter, so each get() creates a new
 * ExamOptionAdapter.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.ExamQuestion;
import com.weibo.wbalk.mvp.ui.adapter.ExamOptionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamDetailModule_ProvideAdapterFactory implements Factory<ExamOptionAdapter> {
  // Supplies the option list on every get(), and that list is passed straight to the module
  // method.
  private final Provider<List<ExamQuestion.Option>> listProvider;

  public ExamDetailModule_ProvideAdapterFactory(
      Provider<List<ExamQuestion.Option>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ExamOptionAdapter get() {
    return provideAdapter(listProvider.get());
  }

  public static ExamDetailModule_ProvideAdapterFactory create(
      Provider<List<ExamQuestion.Option>> listProvider) {
    return new ExamDetailModule_ProvideAdapterFactory(listProvider);
  }

  public static ExamOptionAdapter provideAdapter(List<ExamQuestion.Option> list) {
    return Preconditions.checkNotNull(ExamDetailModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
