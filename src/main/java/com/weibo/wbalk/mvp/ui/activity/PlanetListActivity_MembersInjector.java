/*
 * Fills a PlanetListActivity's injected fields from three Dagger providers: the presenter, the
 * PlanetAdapter and the list of WeDreamPlanet items. injectMembers calls get() on each provider
 * once per call, sets the presenter first through the base activity's helper, then the adapter,
 * then the list.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet;
import com.weibo.wbalk.mvp.presenter.PlanetListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.PlanetAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PlanetListActivity_MembersInjector implements MembersInjector<PlanetListActivity> {
  private final Provider<PlanetListPresenter> mPresenterProvider;

  private final Provider<PlanetAdapter> planetAdapterProvider;

  private final Provider<List<WeDreamPlanet>> planetListProvider;

  public PlanetListActivity_MembersInjector(Provider<PlanetListPresenter> mPresenterProvider,
      Provider<PlanetAdapter> planetAdapterProvider,
      Provider<List<WeDreamPlanet>> planetListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.planetAdapterProvider = planetAdapterProvider;
    this.planetListProvider = planetListProvider;
  }

  /**
   * Static factory that only wraps the constructor and does no extra checks.
   */
  public static MembersInjector<PlanetListActivity> create(
      Provider<PlanetListPresenter> mPresenterProvider,
      Provider<PlanetAdapter> planetAdapterProvider,
      Provider<List<WeDreamPlanet>> planetListProvider) {
    return new PlanetListActivity_MembersInjector(mPresenterProvider, planetAdapterProvider, planetListProvider);
  }

  @Override
  public void injectMembers(PlanetListActivity instance) {
    // The presenter is set through BaseActivity_MembersInjector.injectMPresenter instead of a
    // direct field write in this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPlanetAdapter(instance, planetAdapterProvider.get());
    injectPlanetList(instance, planetListProvider.get());
  }

  /**
   * Writes the field directly, so planetAdapter on the activity must not be private; the static
   * form lets a caller set this one field alone.
   */
  public static void injectPlanetAdapter(PlanetListActivity instance,
      PlanetAdapter planetAdapter) {
    instance.planetAdapter = planetAdapter;
  }

  public static void injectPlanetList(PlanetListActivity instance,
      List<WeDreamPlanet> planetList) {
    instance.planetList = planetList;
  }
}
