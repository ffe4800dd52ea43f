/*
 * Supplies the planet-list activity with a presenter, a PlanetAdapter and the planet list. The
 * builder takes a non-null view and AppComponent and adds a fresh PlanetListProvidesModule. The
 * constructor links the repository manager to a cached model, and the module to a cached list and
 * a cached adapter built over that list. The presenter receives model, view, adapter and list, and
 * injection hands the presenter, adapter and list to the activity. Because the list is cached, the
 * adapter, presenter and activity of one component hold the same List object.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.PlanetListProvidesModule;
import com.weibo.wbalk.di.module.PlanetListProvidesModule_ProvidePlanetAdapterFactory;
import com.weibo.wbalk.di.module.PlanetListProvidesModule_ProvidePlanetListFactory;
import com.weibo.wbalk.mvp.contract.PlanetListContract;
import com.weibo.wbalk.mvp.model.PlanetListModel;
import com.weibo.wbalk.mvp.model.PlanetListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet;
import com.weibo.wbalk.mvp.presenter.PlanetListPresenter;
import com.weibo.wbalk.mvp.presenter.PlanetListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.PlanetListActivity;
import com.weibo.wbalk.mvp.ui.activity.PlanetListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.PlanetAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPlanetListComponent implements PlanetListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PlanetListModel> planetListModelProvider;

  private Provider<PlanetListContract.View> viewProvider;

  // One cached list per component, fed to the adapter factory, the presenter factory and the
  // activity.
  private Provider<List<WeDreamPlanet>> providePlanetListProvider;

  private Provider<PlanetAdapter> providePlanetAdapterProvider;

  private Provider<PlanetListPresenter> planetListPresenterProvider;

  private DaggerPlanetListComponent(PlanetListProvidesModule planetListProvidesModuleParam, AppComponent appComponentParam, PlanetListContract.View viewParam) {

    initialize(planetListProvidesModuleParam, appComponentParam, viewParam);
  }

  public static PlanetListComponent.Builder builder() {
    return new Builder();
  }

  // Factories keep the provider fields passed to them at creation, so the list provider must
  // precede the adapter line, and both must precede the presenter line; reordering would hand a
  // factory null.
  private void initialize(final PlanetListProvidesModule planetListProvidesModuleParam, final AppComponent appComponentParam, final PlanetListContract.View viewParam) {
    this.repositoryManagerProvider =
        new AppComponent_RepositoryManagerProvider(appComponentParam);

    this.planetListModelProvider = DoubleCheck.provider(PlanetListModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    // Both module factories get the same module instance, created in build.
    this.providePlanetListProvider = DoubleCheck.provider(PlanetListProvidesModule_ProvidePlanetListFactory.create(planetListProvidesModuleParam));

    this.providePlanetAdapterProvider = DoubleCheck.provider(PlanetListProvidesModule_ProvidePlanetAdapterFactory.create(planetListProvidesModuleParam, providePlanetListProvider));

    // Raw Provider cast for the model, covered by the class-level suppression; this presenter
    // takes no RxErrorHandler.
    this.planetListPresenterProvider = DoubleCheck.provider(PlanetListPresenter_Factory.create((Provider) planetListModelProvider, viewProvider, providePlanetAdapterProvider, providePlanetListProvider));
  }

  @Override
  public void inject(PlanetListActivity planetListActivity) {
    injectPlanetListActivity(planetListActivity);
  }

  private PlanetListActivity injectPlanetListActivity(PlanetListActivity instance) {
    // Every get() here returns the object cached for this component, so the adapter and list set
    // on the activity are the ones passed to the presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, planetListPresenterProvider.get());
    PlanetListActivity_MembersInjector.injectPlanetAdapter(instance, providePlanetAdapterProvider.get());
    PlanetListActivity_MembersInjector.injectPlanetList(instance, providePlanetListProvider.get());
    return instance;
  }

  private static final class Builder implements PlanetListComponent.Builder {
    private PlanetListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PlanetListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PlanetListComponent build() {
      Preconditions.checkBuilderRequirement(view, PlanetListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module is made here and the builder has no setter for it, so each component gets its
      // own module and therefore its own list and adapter.
      return new DaggerPlanetListComponent(new PlanetListProvidesModule(), appComponent, view);
    }
  }

  private static class AppComponent_RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponent_RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Uncached: asks the AppComponent on every call and throws if it returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
