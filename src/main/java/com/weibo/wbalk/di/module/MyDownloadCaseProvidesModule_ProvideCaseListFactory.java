/*
 * Supplies the List<CaseItemInfo> binding by calling provideCaseList on the held
 * MyDownloadCaseProvidesModule and checking that the result is not null. Each get calls the module
 * afresh, and this class stores no result.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyDownloadCaseProvidesModule_ProvideCaseListFactory implements Factory<List<CaseItemInfo>> {
  private final MyDownloadCaseProvidesModule module;

  public MyDownloadCaseProvidesModule_ProvideCaseListFactory(MyDownloadCaseProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseItemInfo> get() {
    return provideCaseList(module);
  }

  public static MyDownloadCaseProvidesModule_ProvideCaseListFactory create(
      MyDownloadCaseProvidesModule module) {
    return new MyDownloadCaseProvidesModule_ProvideCaseListFactory(module);
  }

  public static List<CaseItemInfo> provideCaseList(MyDownloadCaseProvidesModule instance) {
    // A null list fails with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCaseList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
