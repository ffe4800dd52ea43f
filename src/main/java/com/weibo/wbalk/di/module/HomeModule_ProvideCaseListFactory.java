/*
 * Stateless Dagger factory for HomeModule.provideCaseList. create() returns one shared factory,
 * and each get() returns a new empty list after a null check.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeModule_ProvideCaseListFactory implements Factory<List<CaseItemInfo>> {
  @Override
  public List<CaseItemInfo> get() {
    return provideCaseList();
  }

  public static HomeModule_ProvideCaseListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<CaseItemInfo> provideCaseList() {
    return Preconditions.checkNotNull(HomeModule.provideCaseList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Initialization-on-demand holder, so the JVM builds INSTANCE only once, when create() first
  // touches this class.
  private static final class InstanceHolder {
    private static final HomeModule_ProvideCaseListFactory INSTANCE = new HomeModule_ProvideCaseListFactory();
  }
}
