/*
 * Produces a CaseAdapter from the case list that listProvider yields, using the module's
 * provideMyFavoriteAndPraiseCaseAdapter, and rejects null. The list is not resolved at
 * construction; it is fetched through listProvider on each get, and only then passed to the
 * module.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseCaseProvidesModule_ProvideMyFavoriteAndPraiseCaseAdapterFactory implements Factory<CaseAdapter> {
  private final MyFavoriteAndPraiseCaseProvidesModule module;

  private final Provider<List<CaseItemInfo>> listProvider;

  public MyFavoriteAndPraiseCaseProvidesModule_ProvideMyFavoriteAndPraiseCaseAdapterFactory(
      MyFavoriteAndPraiseCaseProvidesModule module,
      Provider<List<CaseItemInfo>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public CaseAdapter get() {
    // Each call yields a new adapter from the module; no instance is cached here.
    return provideMyFavoriteAndPraiseCaseAdapter(module, listProvider.get());
  }

  public static MyFavoriteAndPraiseCaseProvidesModule_ProvideMyFavoriteAndPraiseCaseAdapterFactory create(
      MyFavoriteAndPraiseCaseProvidesModule module,
      Provider<List<CaseItemInfo>> listProvider) {
    return new MyFavoriteAndPraiseCaseProvidesModule_ProvideMyFavoriteAndPraiseCaseAdapterFactory(module, listProvider);
  }

  public static CaseAdapter provideMyFavoriteAndPraiseCaseAdapter(
      MyFavoriteAndPraiseCaseProvidesModule instance, List<CaseItemInfo> list) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMyFavoriteAndPraiseCaseAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
