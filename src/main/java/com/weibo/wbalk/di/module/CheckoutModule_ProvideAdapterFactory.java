/*
 * Supplies CheckoutAdapter instances through CheckoutModule.provideAdapter. The factory needs no
 * inputs, so create() hands every caller the same stateless factory object.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.ui.adapter.CheckoutAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutModule_ProvideAdapterFactory implements Factory<CheckoutAdapter> {
  @Override
  public CheckoutAdapter get() {
    return provideAdapter();
  }

  public static CheckoutModule_ProvideAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call builds a new adapter, because this factory does no caching of its own.
   */
  public static CheckoutAdapter provideAdapter() {
    return Preconditions.checkNotNull(
        CheckoutModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises INSTANCE the first time create() touches this holder, which gives lazy,
   * thread-safe creation without locks.
   */
  private static final class InstanceHolder {
    private static final CheckoutModule_ProvideAdapterFactory INSTANCE = new CheckoutModule_ProvideAdapterFactory();
  }
}
