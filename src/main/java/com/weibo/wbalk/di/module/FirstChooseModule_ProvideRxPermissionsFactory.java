/*
 * Dagger factory for FirstChooseModule.provideRxPermissions. get() fetches the View from
 * viewProvider and passes it to the static helper, which calls the module and null-checks the
 * RxPermissions. The factory keeps no instance itself, so each get() yields a new one.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.FirstChooseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirstChooseModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<FirstChooseContract.View> viewProvider;

  public FirstChooseModule_ProvideRxPermissionsFactory(
      Provider<FirstChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static FirstChooseModule_ProvideRxPermissionsFactory create(
      Provider<FirstChooseContract.View> viewProvider) {
    return new FirstChooseModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(FirstChooseContract.View view) {
    // If the View is backed by something other than a FragmentActivity, the module call fails with
    // ClassCastException before this null check runs.
    return Preconditions.checkNotNull(FirstChooseModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
