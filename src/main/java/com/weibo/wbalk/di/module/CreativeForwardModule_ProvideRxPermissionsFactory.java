/*
 * Supplies RxPermissions for the creative forward screen. On each get() it asks viewProvider for
 * the view and passes it to CreativeForwardModule.provideRxPermissions, which builds the object
 * from the view's activity. A null return is turned into a NullPointerException with the message
 * below.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.CreativeForwardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreativeForwardModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * This is queried only inside get(), so creating the factory does not yet require a view.
   */
  private final Provider<CreativeForwardContract.View> viewProvider;

  public CreativeForwardModule_ProvideRxPermissionsFactory(
      Provider<CreativeForwardContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static CreativeForwardModule_ProvideRxPermissionsFactory create(
      Provider<CreativeForwardContract.View> viewProvider) {
    return new CreativeForwardModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(CreativeForwardContract.View view) {
    return Preconditions.checkNotNull(
        CreativeForwardModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
