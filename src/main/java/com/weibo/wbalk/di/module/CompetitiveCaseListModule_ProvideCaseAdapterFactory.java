/*
 * Produces a CaseAdapter for the competitive case list. It fetches the CaseItemInfo list from its
 * provider at get() time and passes it to CompetitiveCaseListModule.provideCaseAdapter. A null
 * result from the module is rejected with a NullPointerException.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CompetitiveCaseListModule_ProvideCaseAdapterFactory implements Factory<CaseAdapter> {
  /**
   * The list is held as a provider rather than a list, so whoever supplies it decides its scoping,
   * not this factory.
   */
  private final Provider<List<CaseItemInfo>> listProvider;

  public CompetitiveCaseListModule_ProvideCaseAdapterFactory(
      Provider<List<CaseItemInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public CaseAdapter get() {
    return provideCaseAdapter(listProvider.get());
  }

  public static CompetitiveCaseListModule_ProvideCaseAdapterFactory create(
      Provider<List<CaseItemInfo>> listProvider) {
    return new CompetitiveCaseListModule_ProvideCaseAdapterFactory(listProvider);
  }

  public static CaseAdapter provideCaseAdapter(List<CaseItemInfo> list) {
    return Preconditions.checkNotNull(
        CompetitiveCaseListModule.provideCaseAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
