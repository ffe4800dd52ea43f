/*
 * Supplies RxPermissions for the hot point detail screen. get takes the view from viewProvider and
 * passes it to the module's static provideRxPermissions, so no module instance is held. This class
 * does no scoping: each get builds a new RxPermissions.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.HotPointDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotPointDetailModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<HotPointDetailContract.View> viewProvider;

  public HotPointDetailModule_ProvideRxPermissionsFactory(
      Provider<HotPointDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static HotPointDetailModule_ProvideRxPermissionsFactory create(
      Provider<HotPointDetailContract.View> viewProvider) {
    return new HotPointDetailModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(HotPointDetailContract.View view) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(HotPointDetailModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
