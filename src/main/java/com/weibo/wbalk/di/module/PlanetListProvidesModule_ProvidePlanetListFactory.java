/*
 * Returns the List of WeDreamPlanet produced by calling providePlanetList on the held
 * PlanetListProvidesModule, with no other inputs.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PlanetListProvidesModule_ProvidePlanetListFactory implements Factory<List<WeDreamPlanet>> {
  private final PlanetListProvidesModule module;

  public PlanetListProvidesModule_ProvidePlanetListFactory(PlanetListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<WeDreamPlanet> get() {
    // Calls the module method on every get(); this factory stores no result of its own.
    return providePlanetList(module);
  }

  public static PlanetListProvidesModule_ProvidePlanetListFactory create(
      PlanetListProvidesModule module) {
    return new PlanetListProvidesModule_ProvidePlanetListFactory(module);
  }

  public static List<WeDreamPlanet> providePlanetList(PlanetListProvidesModule instance) {
    // A null list from the module makes checkNotNull throw NullPointerException instead of
    // returning.
    return Preconditions.checkNotNull(instance.providePlanetList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
