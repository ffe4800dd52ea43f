/*
 * Supplies a new empty ArrayList of ConsumeItem.Sub on each call through
 * CollegePurchaseModule.provideConsumeList. Because it has no inputs, one shared factory instance
 * sits behind create().
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.ConsumeItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CollegePurchaseModule_ProvideConsumeListFactory implements Factory<List<ConsumeItem.Sub>> {
  @Override
  public List<ConsumeItem.Sub> get() {
    return provideConsumeList();
  }

  public static CollegePurchaseModule_ProvideConsumeListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<ConsumeItem.Sub> provideConsumeList() {
    return Preconditions.checkNotNull(
        CollegePurchaseModule.provideConsumeList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is a lazy holder: INSTANCE is built the first time create() touches the class, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CollegePurchaseModule_ProvideConsumeListFactory INSTANCE = new CollegePurchaseModule_ProvideConsumeListFactory();
  }
}
