/*
 * Writes the planetAdapter and planetList fields of an existing PlanetListPresenter. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter. The
 * factory calls the same setters right after constructing the presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet;
import com.weibo.wbalk.mvp.ui.adapter.PlanetAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PlanetListPresenter_MembersInjector implements MembersInjector<PlanetListPresenter> {
  private final Provider<PlanetAdapter> planetAdapterProvider;

  private final Provider<List<WeDreamPlanet>> planetListProvider;

  public PlanetListPresenter_MembersInjector(
      Provider<PlanetAdapter> planetAdapterProvider,
      Provider<List<WeDreamPlanet>> planetListProvider) {
    this.planetAdapterProvider = planetAdapterProvider;
    this.planetListProvider = planetListProvider;
  }

  public static MembersInjector<PlanetListPresenter> create(
      Provider<PlanetAdapter> planetAdapterProvider,
      Provider<List<WeDreamPlanet>> planetListProvider) {
    return new PlanetListPresenter_MembersInjector(planetAdapterProvider, planetListProvider);
  }

  @Override
  public void injectMembers(PlanetListPresenter instance) {
    // The adapter is set before the list, the same order the factory uses.
    injectPlanetAdapter(instance, planetAdapterProvider.get());
    injectPlanetList(instance, planetListProvider.get());
  }

  public static void injectPlanetAdapter(PlanetListPresenter instance,
      PlanetAdapter planetAdapter) {
    // The field is package-private, so this class in the same package can assign it directly.
    instance.planetAdapter = planetAdapter;
  }

  public static void injectPlanetList(PlanetListPresenter instance, List<WeDreamPlanet> planetList) {
    // Stores the provided list reference as the presenter's planetList.
    instance.planetList = planetList;
  }
}
