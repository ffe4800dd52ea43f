/*
 * Supplies an RxPermissions object for the case-detail screen. On each get() it takes the view
 * from its provider and passes it to CaseDetailModule.provideRxPermissions. A null result is
 * turned into a NullPointerException carrying the message below.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.CaseDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaseDetailModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * This is read only inside get(), so the factory can be built before any view exists.
   */
  private final Provider<CaseDetailContract.View> viewProvider;

  public CaseDetailModule_ProvideRxPermissionsFactory(
      Provider<CaseDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static CaseDetailModule_ProvideRxPermissionsFactory create(
      Provider<CaseDetailContract.View> viewProvider) {
    return new CaseDetailModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(CaseDetailContract.View view) {
    return Preconditions.checkNotNull(
        CaseDetailModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
