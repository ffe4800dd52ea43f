/*
 * Creates the RxPermissions object for the exam verify screen: every get() takes the view from the
 * provider and passes it to the stored module object's instance method. A null result raises
 * NullPointerException with the shown message, so the fault surfaces at injection.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.WeDreamExamVerifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeDreamExamVerifyProvidesModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final WeDreamExamVerifyProvidesModule module;

  // Resolved anew per get(), so each permissions object is built from the view the provider
  // returns at that call.
  private final Provider<WeDreamExamVerifyContract.View> viewProvider;

  public WeDreamExamVerifyProvidesModule_ProvideRxPermissionsFactory(
      WeDreamExamVerifyProvidesModule module,
      Provider<WeDreamExamVerifyContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module, viewProvider.get());
  }

  public static WeDreamExamVerifyProvidesModule_ProvideRxPermissionsFactory create(
      WeDreamExamVerifyProvidesModule module,
      Provider<WeDreamExamVerifyContract.View> viewProvider) {
    return new WeDreamExamVerifyProvidesModule_ProvideRxPermissionsFactory(module, viewProvider);
  }

  // Static entry for callers that already hold a module and a view.
  public static RxPermissions provideRxPermissions(WeDreamExamVerifyProvidesModule instance,
      WeDreamExamVerifyContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
