/*
 * Supplies a List<CaseReference> by delegating to the module's provideReferenceList(). A null
 * return is rejected with a NullPointerException. The factory holds only the module, and each
 * get() calls it again with no caching.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyFavoriteAndPraiseReferenceProvidesModule_ProvideReferenceListFactory implements Factory<List<CaseReference>> {
  private final MyFavoriteAndPraiseReferenceProvidesModule module;

  public MyFavoriteAndPraiseReferenceProvidesModule_ProvideReferenceListFactory(MyFavoriteAndPraiseReferenceProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseReference> get() {
    return provideReferenceList(module);
  }

  public static MyFavoriteAndPraiseReferenceProvidesModule_ProvideReferenceListFactory create(
      MyFavoriteAndPraiseReferenceProvidesModule module) {
    // The instance returned here is what Dagger stores and calls get() on. The static helper below
    // lets callers skip the instance altogether.
    return new MyFavoriteAndPraiseReferenceProvidesModule_ProvideReferenceListFactory(module);
  }

  public static List<CaseReference> provideReferenceList(
      MyFavoriteAndPraiseReferenceProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideReferenceList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
