/*
 * Supplies an empty CaseReference list by calling the static
 * BrandHomeReferenceModule.provideCaseReferenceList. The factory has no fields, so create()
 * returns one shared instance from a lazily initialized holder.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BrandHomeReferenceModule_ProvideCaseReferenceListFactory implements Factory<List<CaseReference>> {

  @Override
  public List<CaseReference> get() {
    // Returns a new list on each call; this factory caches nothing.
    return provideCaseReferenceList();
  }

  public static BrandHomeReferenceModule_ProvideCaseReferenceListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static form usable without the factory; a null result from the module is turned into a
   * NullPointerException with this message.
   */
  public static List<CaseReference> provideCaseReferenceList() {
    return Preconditions.checkNotNull(BrandHomeReferenceModule.provideCaseReferenceList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Java class initialization runs once, on the first create(), which gives a single lazily built
   * instance without locking.
   */
  private static final class InstanceHolder {
    private static final BrandHomeReferenceModule_ProvideCaseReferenceListFactory INSTANCE = new BrandHomeReferenceModule_ProvideCaseReferenceListFactory();
  }
}
