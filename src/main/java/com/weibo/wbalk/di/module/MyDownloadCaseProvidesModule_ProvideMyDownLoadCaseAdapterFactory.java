/*
 * Produces a CaseAdapter by taking the case list from listProvider and handing it to the module's
 * provideMyDownLoadCaseAdapter, then rejecting null. The constructor and create do the same thing.
 * The static helper lets a caller that already holds the module and a list skip the factory object
 * entirely.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadCaseProvidesModule_ProvideMyDownLoadCaseAdapterFactory implements Factory<CaseAdapter> {
  private final MyDownloadCaseProvidesModule module;

  private final Provider<List<CaseItemInfo>> listProvider;

  public MyDownloadCaseProvidesModule_ProvideMyDownLoadCaseAdapterFactory(
      MyDownloadCaseProvidesModule module, Provider<List<CaseItemInfo>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public CaseAdapter get() {
    // Each call builds a new adapter through the module, using the list listProvider returns at
    // that moment.
    return provideMyDownLoadCaseAdapter(module, listProvider.get());
  }

  public static MyDownloadCaseProvidesModule_ProvideMyDownLoadCaseAdapterFactory create(
      MyDownloadCaseProvidesModule module, Provider<List<CaseItemInfo>> listProvider) {
    return new MyDownloadCaseProvidesModule_ProvideMyDownLoadCaseAdapterFactory(module, listProvider);
  }

  public static CaseAdapter provideMyDownLoadCaseAdapter(MyDownloadCaseProvidesModule instance,
      List<CaseItemInfo> list) {
    return Preconditions.checkNotNull(instance.provideMyDownLoadCaseAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
