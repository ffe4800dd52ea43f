package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * Supplies an empty AboutBrandInfo list through the static
 * BrandHomeAboutModule.provideAboutBrandList. The factory has no state, so create() hands out one
 * shared instance from a lazily loaded holder class.
 */
public final class BrandHomeAboutModule_ProvideAboutBrandListFactory implements Factory<List<AboutBrandInfo>> {

  @Override
  public List<AboutBrandInfo> get() {
    // No caching here: each call returns a new empty ArrayList from the module.
    return provideAboutBrandList();
  }

  /**
   * Always returns the same instance, since the factory holds nothing per call.
   */
  public static BrandHomeAboutModule_ProvideAboutBrandListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<AboutBrandInfo> provideAboutBrandList() {
    return Preconditions.checkNotNull(BrandHomeAboutModule.provideAboutBrandList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class loads on the first create() call, so the single instance is built lazily;
   * class initialization in Java guarantees it is built only once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final BrandHomeAboutModule_ProvideAboutBrandListFactory INSTANCE = new BrandHomeAboutModule_ProvideAboutBrandListFactory();
  }
}
