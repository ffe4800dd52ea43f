/*
 * Hands back the List of WeDreamNote made by providePlanetMyPublish on the held
 * PlanetMyPublishProvidesModule; the module instance is its only input.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamNote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PlanetMyPublishProvidesModule_ProvidePlanetMyPublishFactory implements Factory<List<WeDreamNote>> {
  private final PlanetMyPublishProvidesModule module;

  public PlanetMyPublishProvidesModule_ProvidePlanetMyPublishFactory(
      PlanetMyPublishProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<WeDreamNote> get() {
    // Delegates to the static method so get() and direct callers share the same null check.
    return providePlanetMyPublish(module);
  }

  public static PlanetMyPublishProvidesModule_ProvidePlanetMyPublishFactory create(
      PlanetMyPublishProvidesModule module) {
    return new PlanetMyPublishProvidesModule_ProvidePlanetMyPublishFactory(module);
  }

  public static List<WeDreamNote> providePlanetMyPublish(PlanetMyPublishProvidesModule instance) {
    // checkNotNull turns a null list from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePlanetMyPublish(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
