/*
 * Supplies RxPermissions for the settings screen: get() takes the View from its Provider and hands
 * it to the static SettingModule.provideRxPermissions.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Consulted on each get(), so the factory holds no View between calls.
   */
  private final Provider<SettingContract.View> viewProvider;

  public SettingModule_ProvideRxPermissionsFactory(Provider<SettingContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static SettingModule_ProvideRxPermissionsFactory create(
      Provider<SettingContract.View> viewProvider) {
    return new SettingModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(SettingContract.View view) {
    // Non-null is enforced here: a null from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(SettingModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
