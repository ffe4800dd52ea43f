/*
 * Supplies the List<CaseItemInfo> from MyModule's static provider. The module method needs no
 * instance, so this factory has no state and one shared instance serves all callers.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyModule_ProvideCaseListFactory implements Factory<List<CaseItemInfo>> {
  @Override
  public List<CaseItemInfo> get() {
    return provideCaseList();
  }

  public static MyModule_ProvideCaseListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<CaseItemInfo> provideCaseList() {
    return Preconditions.checkNotNull(MyModule.provideCaseList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The nested holder class is initialized on its first use in create(), so INSTANCE is built
   * once, lazily, and then reused.
   */
  private static final class InstanceHolder {
    private static final MyModule_ProvideCaseListFactory INSTANCE = new MyModule_ProvideCaseListFactory();
  }
}
