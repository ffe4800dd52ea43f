/*
 * Supplies the List<CaseItemInfo> binding from MyFavoriteAndPraiseCaseProvidesModule by calling
 * its provideCaseList and checking that the result is not null. It holds only the module given at
 * construction and caches nothing.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyFavoriteAndPraiseCaseProvidesModule_ProvideCaseListFactory implements Factory<List<CaseItemInfo>> {
  private final MyFavoriteAndPraiseCaseProvidesModule module;

  public MyFavoriteAndPraiseCaseProvidesModule_ProvideCaseListFactory(
      MyFavoriteAndPraiseCaseProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseItemInfo> get() {
    return provideCaseList(module);
  }

  public static MyFavoriteAndPraiseCaseProvidesModule_ProvideCaseListFactory create(
      MyFavoriteAndPraiseCaseProvidesModule module) {
    return new MyFavoriteAndPraiseCaseProvidesModule_ProvideCaseListFactory(module);
  }

  public static List<CaseItemInfo> provideCaseList(MyFavoriteAndPraiseCaseProvidesModule instance) {
    // Null fails here with a NullPointerException carrying this message, so consumers never
    // receive a null list.
    return Preconditions.checkNotNull(instance.provideCaseList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
