/*
 * Yields the List of WeDreamNote returned by providePlanetMyLike on the held
 * PlanetMyLikeProvidesModule instance, taking no other dependency.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamNote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PlanetMyLikeProvidesModule_ProvidePlanetMyLikeFactory implements Factory<List<WeDreamNote>> {
  /**
   * Set once at construction; every get() reaches the module through this reference.
   */
  private final PlanetMyLikeProvidesModule module;

  public PlanetMyLikeProvidesModule_ProvidePlanetMyLikeFactory(PlanetMyLikeProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<WeDreamNote> get() {
    return providePlanetMyLike(module);
  }

  public static PlanetMyLikeProvidesModule_ProvidePlanetMyLikeFactory create(
      PlanetMyLikeProvidesModule module) {
    return new PlanetMyLikeProvidesModule_ProvidePlanetMyLikeFactory(module);
  }

  public static List<WeDreamNote> providePlanetMyLike(PlanetMyLikeProvidesModule instance) {
    // If providePlanetMyLike returns null, checkNotNull throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePlanetMyLike(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
