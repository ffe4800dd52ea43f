/*
 * Supplies PlanetMyLikeFragment with a presenter, a PlanetNoteAdapter and a list of WeDreamNote
 * entries. The builder takes a non-null view and AppComponent and adds a fresh
 * PlanetMyLikeProvidesModule. The constructor links the repository manager to a cached model and
 * the module to a cached note list and a cached adapter over that list. It then passes model,
 * view, error handler, adapter and list to a cached presenter. Injection sets the presenter,
 * adapter and list on the fragment from those same cached providers, so all three share one List
 * object.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.PlanetMyLikeProvidesModule;
import com.weibo.wbalk.di.module.PlanetMyLikeProvidesModule_ProvidePlanetMyLikeFactory;
import com.weibo.wbalk.di.module.PlanetMyLikeProvidesModule_ProvidePlanetNoteAdapterFactory;
import com.weibo.wbalk.mvp.contract.PlanetMyLikeContract;
import com.weibo.wbalk.mvp.model.PlanetMyLikeModel;
import com.weibo.wbalk.mvp.model.PlanetMyLikeModel_Factory;
import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.presenter.PlanetMyLikePresenter;
import com.weibo.wbalk.mvp.presenter.PlanetMyLikePresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyLikeFragment;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyLikeFragment_MembersInjector;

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
public final class DaggerPlanetMyLikeComponent implements PlanetMyLikeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PlanetMyLikeModel> planetMyLikeModelProvider;

  private Provider<PlanetMyLikeContract.View> viewProvider;

  // Uncached provider over the AppComponent; only the presenter factory consumes it, so it is
  // consulted when the presenter is built.
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Cached per component; the adapter factory, the presenter factory and the fragment all draw
  // from it.
  private Provider<List<WeDreamNote>> providePlanetMyLikeProvider;

  private Provider<PlanetNoteAdapter> providePlanetNoteAdapterProvider;

  private Provider<PlanetMyLikePresenter> planetMyLikePresenterProvider;

  private DaggerPlanetMyLikeComponent(PlanetMyLikeProvidesModule planetMyLikeProvidesModuleParam, AppComponent appComponentParam, PlanetMyLikeContract.View viewParam) {

    initialize(planetMyLikeProvidesModuleParam, appComponentParam, viewParam);
  }

  public static PlanetMyLikeComponent.Builder builder() {
    return new Builder();
  }

  // Factories keep the provider fields passed to them at creation. The note list must therefore be
  // assigned before the adapter line, and the model, view, error handler, adapter and list must
  // all come before the presenter line.
  private void initialize(final PlanetMyLikeProvidesModule planetMyLikeProvidesModuleParam, final AppComponent appComponentParam, final PlanetMyLikeContract.View viewParam) {
    this.repositoryManagerProvider =
        new AppComponent_RepositoryManagerProvider(appComponentParam);

    this.planetMyLikeModelProvider = DoubleCheck.provider(PlanetMyLikeModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new AppComponent_RxErrorHandlerProvider(appComponentParam);

    this.providePlanetMyLikeProvider = DoubleCheck.provider(PlanetMyLikeProvidesModule_ProvidePlanetMyLikeFactory.create(planetMyLikeProvidesModuleParam));

    // Adapter and list come from the same module instance, and the adapter is built over the
    // cached list.
    this.providePlanetNoteAdapterProvider = DoubleCheck.provider(PlanetMyLikeProvidesModule_ProvidePlanetNoteAdapterFactory.create(planetMyLikeProvidesModuleParam, providePlanetMyLikeProvider));

    // Raw Provider cast for the model, covered by the class-level warning suppression.
    this.planetMyLikePresenterProvider = DoubleCheck.provider(PlanetMyLikePresenter_Factory.create((Provider) planetMyLikeModelProvider, viewProvider, rxErrorHandlerProvider, providePlanetNoteAdapterProvider, providePlanetMyLikeProvider));
  }

  @Override
  public void inject(PlanetMyLikeFragment planetMyLikesFragment) {
    injectPlanetMyLikeFragment(planetMyLikesFragment);
  }

  // Each get() returns this component's cached object, so the adapter and note list placed on the
  // fragment are the same ones passed to the presenter.
  private PlanetMyLikeFragment injectPlanetMyLikeFragment(PlanetMyLikeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, planetMyLikePresenterProvider.get());
    PlanetMyLikeFragment_MembersInjector.injectNoteAdapter(instance, providePlanetNoteAdapterProvider.get());
    PlanetMyLikeFragment_MembersInjector.injectNoteList(instance, providePlanetMyLikeProvider.get());
    return instance;
  }

  private static final class Builder implements PlanetMyLikeComponent.Builder {
    private PlanetMyLikeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PlanetMyLikeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PlanetMyLikeComponent build() {
      Preconditions.checkBuilderRequirement(view, PlanetMyLikeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module is created here with no builder setter, so every component owns a separate
      // module, note list and adapter.
      return new DaggerPlanetMyLikeComponent(new PlanetMyLikeProvidesModule(), appComponent, view);
    }
  }

  private static class AppComponent_RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponent_RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Uncached: asks the AppComponent on each call and throws if it returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponent_RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponent_RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
