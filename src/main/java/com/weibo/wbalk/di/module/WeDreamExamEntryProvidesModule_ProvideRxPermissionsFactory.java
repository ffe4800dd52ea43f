/*
 * Creates the RxPermissions object for the exam entry screen: each get() takes the current view
 * from the provider and hands it to the module object's instance method. A null result raises
 * NullPointerException with the shown message rather than reaching the injection site.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.WeDreamExamEntryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeDreamExamEntryProvidesModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final WeDreamExamEntryProvidesModule module;

  // The view is fetched per get(), so the permissions object is tied to whichever view the
  // provider returns then.
  private final Provider<WeDreamExamEntryContract.View> viewProvider;

  public WeDreamExamEntryProvidesModule_ProvideRxPermissionsFactory(
      WeDreamExamEntryProvidesModule module,
      Provider<WeDreamExamEntryContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module, viewProvider.get());
  }

  public static WeDreamExamEntryProvidesModule_ProvideRxPermissionsFactory create(
      WeDreamExamEntryProvidesModule module,
      Provider<WeDreamExamEntryContract.View> viewProvider) {
    return new WeDreamExamEntryProvidesModule_ProvideRxPermissionsFactory(module, viewProvider);
  }

  // Static entry for callers that already hold a module and a view.
  public static RxPermissions provideRxPermissions(WeDreamExamEntryProvidesModule instance,
      WeDreamExamEntryContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
