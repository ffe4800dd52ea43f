/*
 * Supplies RxPermissions for the main tab screen. get takes the view from viewProvider and hands
 * it to MainTabModule's static provideRxPermissions, so the factory holds only the view provider.
 * Nothing is cached here, so every get yields a new instance.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.MainTabContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainTabModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<MainTabContract.View> viewProvider;

  public MainTabModule_ProvideRxPermissionsFactory(Provider<MainTabContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static MainTabModule_ProvideRxPermissionsFactory create(
      Provider<MainTabContract.View> viewProvider) {
    return new MainTabModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(MainTabContract.View view) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(MainTabModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
