/*
 * Produces the RxPermissions instance for the web-view screen. get() resolves the view from
 * viewProvider and passes it to WebviewModule's static provider, and a null result throws. Scoping
 * to the activity is declared on the module method, not here.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.WebviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebviewModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<WebviewContract.View> viewProvider;

  public WebviewModule_ProvideRxPermissionsFactory(Provider<WebviewContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // The view is resolved on every get(), so this factory itself keeps no instance between calls.
    return provideRxPermissions(viewProvider.get());
  }

  public static WebviewModule_ProvideRxPermissionsFactory create(
      Provider<WebviewContract.View> viewProvider) {
    return new WebviewModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(WebviewContract.View view) {
    // The static module method is called directly because provideRxPermissions is static, so no
    // module instance is held.
    return Preconditions.checkNotNull(WebviewModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
