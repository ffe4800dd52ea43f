/*
 * Builds a PlanetAdapter by asking the list Provider for a List of WeDreamPlanet and handing it to
 * providePlanetAdapter on the held PlanetListProvidesModule. That method is called on an instance
 * rather than statically, so the module object must be passed to create along with the Provider.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet;
import com.weibo.wbalk.mvp.ui.adapter.PlanetAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PlanetListProvidesModule_ProvidePlanetAdapterFactory implements Factory<PlanetAdapter> {
  private final PlanetListProvidesModule module;

  private final Provider<List<WeDreamPlanet>> listProvider;

  public PlanetListProvidesModule_ProvidePlanetAdapterFactory(PlanetListProvidesModule module,
      Provider<List<WeDreamPlanet>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public PlanetAdapter get() {
    // The list is fetched on every call, so each adapter gets whatever list the Provider returns
    // at that moment.
    return providePlanetAdapter(module, listProvider.get());
  }

  public static PlanetListProvidesModule_ProvidePlanetAdapterFactory create(
      PlanetListProvidesModule module, Provider<List<WeDreamPlanet>> listProvider) {
    return new PlanetListProvidesModule_ProvidePlanetAdapterFactory(module, listProvider);
  }

  public static PlanetAdapter providePlanetAdapter(PlanetListProvidesModule instance,
      List<WeDreamPlanet> list) {
    // A null adapter from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePlanetAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
