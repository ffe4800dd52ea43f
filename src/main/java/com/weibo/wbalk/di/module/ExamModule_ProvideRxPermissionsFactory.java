/*
 * Dagger factory for ExamModule.provideRxPermissions. get() takes the View from viewProvider and
 * hands it to the static module method, and the RxPermissions that method returns is null-checked
 * before it is returned. Each get() returns a new RxPermissions.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.ExamContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<ExamContract.View> viewProvider;

  public ExamModule_ProvideRxPermissionsFactory(Provider<ExamContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static ExamModule_ProvideRxPermissionsFactory create(
      Provider<ExamContract.View> viewProvider) {
    return new ExamModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(ExamContract.View view) {
    // The module method casts view.getActivity() to FragmentActivity, so a View backed by another
    // Activity type fails here with ClassCastException.
    return Preconditions.checkNotNull(ExamModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
