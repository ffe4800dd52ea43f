/*
 * Returns a new empty CaseItemInfo list on each call by delegating to
 * CompetitiveCaseListModule.provideCaseList. The factory has no dependencies, so create() always
 * returns the single holder instance.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CompetitiveCaseListModule_ProvideCaseListFactory implements Factory<List<CaseItemInfo>> {
  @Override
  public List<CaseItemInfo> get() {
    return provideCaseList();
  }

  public static CompetitiveCaseListModule_ProvideCaseListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static List<CaseItemInfo> provideCaseList() {
    return Preconditions.checkNotNull(
        CompetitiveCaseListModule.provideCaseList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created lazily and thread-safely when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final CompetitiveCaseListModule_ProvideCaseListFactory INSTANCE = new CompetitiveCaseListModule_ProvideCaseListFactory();
  }
}
