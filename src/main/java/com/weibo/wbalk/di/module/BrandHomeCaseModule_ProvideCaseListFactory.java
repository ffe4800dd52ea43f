/*
 * Supplies an empty CaseItemInfo list through the static BrandHomeCaseModule.provideCaseList. The
 * factory is stateless, so create() returns a single shared instance kept in a holder class.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BrandHomeCaseModule_ProvideCaseListFactory implements Factory<List<CaseItemInfo>> {

  @Override
  public List<CaseItemInfo> get() {
    // Each call yields a new ArrayList; this factory keeps none of them.
    return provideCaseList();
  }

  public static BrandHomeCaseModule_ProvideCaseListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null return from the module ends in a NullPointerException carrying the message below.
   */
  public static List<CaseItemInfo> provideCaseList() {
    return Preconditions.checkNotNull(BrandHomeCaseModule.provideCaseList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Loaded only when create() first runs, so the shared instance is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final BrandHomeCaseModule_ProvideCaseListFactory INSTANCE = new BrandHomeCaseModule_ProvideCaseListFactory();
  }
}
