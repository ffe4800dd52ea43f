/*
 * Supplies RxPermissions for the invitation screen by taking the view from viewProvider and
 * passing it to InvitationModule's static provideRxPermissions. No module instance is needed
 * because that method is static. This class keeps no instance, so each get creates a new
 * RxPermissions.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.InvitationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvitationModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<InvitationContract.View> viewProvider;

  public InvitationModule_ProvideRxPermissionsFactory(
      Provider<InvitationContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static InvitationModule_ProvideRxPermissionsFactory create(
      Provider<InvitationContract.View> viewProvider) {
    return new InvitationModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(InvitationContract.View view) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(InvitationModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
