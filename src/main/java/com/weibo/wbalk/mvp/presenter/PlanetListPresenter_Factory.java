/*
 * Builds PlanetListPresenter instances: get() constructs one from the model and view providers,
 * then fills its planetAdapter and planetList fields through PlanetListPresenter_MembersInjector.
 * The four providers are stored unchanged by the constructor and by create. Each get() fetches a
 * fresh value from every provider, so whether the presenter shares its adapter or list with other
 * objects depends on how those providers are scoped.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.PlanetListContract;
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet;
import com.weibo.wbalk.mvp.ui.adapter.PlanetAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PlanetListPresenter_Factory implements Factory<PlanetListPresenter> {
  private final Provider<PlanetListContract.Model> modelProvider;

  private final Provider<PlanetListContract.View> viewProvider;

  private final Provider<PlanetAdapter> planetAdapterProvider;

  private final Provider<List<WeDreamPlanet>> planetListProvider;

  public PlanetListPresenter_Factory(
      Provider<PlanetListContract.Model> modelProvider,
      Provider<PlanetListContract.View> viewProvider,
      Provider<PlanetAdapter> planetAdapterProvider,
      Provider<List<WeDreamPlanet>> planetListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.planetAdapterProvider = planetAdapterProvider;
    this.planetListProvider = planetListProvider;
  }

  @Override
  public PlanetListPresenter get() {
    // Only the model and view go through the constructor; the adapter and list arrive by field
    // injection afterwards.
    PlanetListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The adapter is injected before the list; both are written directly to fields, so the
    // presenter's constructor cannot use either of them.
    PlanetListPresenter_MembersInjector.injectPlanetAdapter(instance, planetAdapterProvider.get());
    PlanetListPresenter_MembersInjector.injectPlanetList(instance, planetListProvider.get());
    return instance;
  }

  public static PlanetListPresenter_Factory create(
      Provider<PlanetListContract.Model> modelProvider,
      Provider<PlanetListContract.View> viewProvider,
      Provider<PlanetAdapter> planetAdapterProvider,
      Provider<List<WeDreamPlanet>> planetListProvider) {
    return new PlanetListPresenter_Factory(modelProvider, viewProvider, planetAdapterProvider, planetListProvider);
  }

  /**
   * Bypasses field injection, so planetAdapter and planetList stay unset on the returned instance.
   */
  public static PlanetListPresenter newInstance(PlanetListContract.Model model, PlanetListContract.View view) {
    return new PlanetListPresenter(model, view);
  }
}
