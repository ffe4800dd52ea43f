/*
 * Dagger factory for DiscoverModule.provideRxPermissions. get() fetches the current View from
 * viewProvider and passes it to the static module method, and the static helper here wraps that
 * call in a null check. The factory adds no scoping of its own, so each get() builds a fresh
 * RxPermissions.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.DiscoverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoverModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<DiscoverContract.View> viewProvider;

  public DiscoverModule_ProvideRxPermissionsFactory(Provider<DiscoverContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static DiscoverModule_ProvideRxPermissionsFactory create(
      Provider<DiscoverContract.View> viewProvider) {
    return new DiscoverModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(DiscoverContract.View viewer) {
    // Rejects a null RxPermissions with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(DiscoverModule.provideRxPermissions(viewer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
