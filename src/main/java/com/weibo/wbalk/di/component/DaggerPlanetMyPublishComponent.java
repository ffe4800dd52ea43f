/*
 * Builds the object graph for PlanetMyPublishFragment and injects its presenter, note adapter and
 * note list. build() checks the view and AppComponent and creates a fresh
 * PlanetMyPublishProvidesModule. initialize() then wires providers in dependency order: the
 * repository manager feeds the model, the module yields a note list, the module plus that list
 * yield an adapter, and the model, view, error handler, adapter and list feed the presenter. The
 * module-backed, model and presenter providers are memoized, so within one component the adapter
 * factory, the presenter factory and the fragment all draw on a single shared list.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.PlanetMyPublishProvidesModule;
import com.weibo.wbalk.di.module.PlanetMyPublishProvidesModule_ProvidePlanetMyPublishFactory;
import com.weibo.wbalk.di.module.PlanetMyPublishProvidesModule_ProvidePlanetNoteAdapterFactory;
import com.weibo.wbalk.mvp.contract.PlanetMyPublishContract;
import com.weibo.wbalk.mvp.model.PlanetMyPublishModel;
import com.weibo.wbalk.mvp.model.PlanetMyPublishModel_Factory;
import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.presenter.PlanetMyPublishPresenter;
import com.weibo.wbalk.mvp.presenter.PlanetMyPublishPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyPublishFragment;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyPublishFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPlanetMyPublishComponent implements PlanetMyPublishComponent {
  // Memoized per component. The adapter factory, presenter factory and fragment injection all read
  // this one provider, so they share one list.
  private Provider<List<WeDreamNote>> providePlanetMyPublishProvider;

  private Provider<PlanetMyPublishModel> planetMyPublishModelProvider;

  private Provider<PlanetMyPublishContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PlanetNoteAdapter> providePlanetNoteAdapterProvider;

  private Provider<PlanetMyPublishPresenter> planetMyPublishPresenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private DaggerPlanetMyPublishComponent(PlanetMyPublishProvidesModule planetMyPublishProvidesModuleParam, AppComponent appComponentParam, PlanetMyPublishContract.View viewParam) {

    initialize(planetMyPublishProvidesModuleParam, appComponentParam, viewParam);

  }

  public static PlanetMyPublishComponent.Builder builder() {

    return new Builder();

  }

  private void initialize(final PlanetMyPublishProvidesModule planetMyPublishProvidesModuleParam, final AppComponent appComponentParam, final PlanetMyPublishContract.View viewParam) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(appComponentParam);

    this.planetMyPublishModelProvider =
        DoubleCheck.provider(
            PlanetMyPublishModel_Factory.create(
                repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new AppComponentRxErrorHandlerProvider(appComponentParam);

    // The list provider must be assigned before the adapter and presenter factories below capture
    // it; otherwise they would hold a null provider.
    this.providePlanetMyPublishProvider =
        DoubleCheck.provider(
            PlanetMyPublishProvidesModule_ProvidePlanetMyPublishFactory.create(
                planetMyPublishProvidesModuleParam));

    this.providePlanetNoteAdapterProvider =
        DoubleCheck.provider(
            PlanetMyPublishProvidesModule_ProvidePlanetNoteAdapterFactory.create(
                planetMyPublishProvidesModuleParam, providePlanetMyPublishProvider));

    // The raw cast passes the model provider as the factory's parameter type, which the unchecked
    // and rawtypes suppressions cover. The adapter and list passed here are the same memoized
    // providers the fragment is injected from.
    this.planetMyPublishPresenterProvider =
        DoubleCheck.provider(
            PlanetMyPublishPresenter_Factory.create(
                (Provider) planetMyPublishModelProvider, viewProvider, rxErrorHandlerProvider, providePlanetNoteAdapterProvider, providePlanetMyPublishProvider));

  }

  @Override

  public void inject(PlanetMyPublishFragment fragment) {

    injectPlanetMyPublishFragment(fragment);

  }

  // Injection order is presenter, then adapter, then list. Since all three providers are memoized,
  // repeat injections with this component reuse the same objects rather than building new ones.
  private PlanetMyPublishFragment injectPlanetMyPublishFragment(PlanetMyPublishFragment instance) {

    BaseFragment_MembersInjector.injectMPresenter(
        instance, planetMyPublishPresenterProvider.get());

    PlanetMyPublishFragment_MembersInjector.injectNoteAdapter(
        instance, providePlanetNoteAdapterProvider.get());

    PlanetMyPublishFragment_MembersInjector.injectNoteList(
        instance, providePlanetMyPublishProvider.get());

    return instance;

  }

  private static final class Builder implements PlanetMyPublishComponent.Builder {

    private PlanetMyPublishContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PlanetMyPublishContract.View view) {

      this.view = Preconditions.checkNotNull(view);

      return this;

    }

    @Override
    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    @Override
    public PlanetMyPublishComponent build() {

      Preconditions.checkBuilderRequirement(view, PlanetMyPublishContract.View.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // A new module instance per build() means each separately built component, and so the
      // fragment it injects, gets its own note list and adapter.
      return new DaggerPlanetMyPublishComponent(new PlanetMyPublishProvidesModule(), appComponent, view);

    }

  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {

    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries the AppComponent on every call and throws NullPointerException with this message if
     * it returns null.
     */
    @Override

    public IRepositoryManager get() {

      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");

    }

  }

  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {

    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same lookup pattern as the repository-manager provider, applied to the AppComponent's error
     * handler.
     */
    @Override

    public RxErrorHandler get() {

      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");

    }

  }

}
