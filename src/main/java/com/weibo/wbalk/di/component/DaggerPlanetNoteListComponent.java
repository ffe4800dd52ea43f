/*
 * Builds the object graph for PlanetNoteListActivity and injects its presenter, note adapter and
 * note list. build() requires a view and an AppComponent and supplies a fresh
 * PlanetNoteListProvidesModule. initialize() then chains providers: the module yields a note list,
 * the module and that list yield an adapter, and the model, view, error handler, adapter and list
 * feed the presenter. Because the list, adapter, model and presenter providers are memoized, the
 * activity, presenter and adapter factory within one component all draw on the same list and
 * adapter objects.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.PlanetNoteListProvidesModule;
import com.weibo.wbalk.di.module.PlanetNoteListProvidesModule_ProvidePlanetNoteAdapterFactory;
import com.weibo.wbalk.di.module.PlanetNoteListProvidesModule_ProvidePlanetNoteListFactory;
import com.weibo.wbalk.mvp.contract.PlanetNoteListContract;
import com.weibo.wbalk.mvp.model.PlanetNoteListModel;
import com.weibo.wbalk.mvp.model.PlanetNoteListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.presenter.PlanetNoteListPresenter;
import com.weibo.wbalk.mvp.presenter.PlanetNoteListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.PlanetNoteListActivity;
import com.weibo.wbalk.mvp.ui.activity.PlanetNoteListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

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
public final class DaggerPlanetNoteListComponent implements PlanetNoteListComponent {
  private Provider<PlanetNoteListContract.View> viewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PlanetNoteListModel> planetNoteListModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PlanetNoteAdapter> providePlanetNoteAdapterProvider;

  // One memoized provider shared by the adapter factory, the presenter factory and activity
  // injection, so all of them get the same list instance.
  private Provider<List<WeDreamNote>> providePlanetNoteListProvider;

  private Provider<PlanetNoteListPresenter> planetNoteListPresenterProvider;

  private DaggerPlanetNoteListComponent(PlanetNoteListProvidesModule planetNoteListProvidesModuleParam, AppComponent appComponentParam, PlanetNoteListContract.View viewParam) {

    initialize(planetNoteListProvidesModuleParam, appComponentParam, viewParam);

  }

  public static PlanetNoteListComponent.Builder builder() {

    return new Builder();

  }

  private void initialize(final PlanetNoteListProvidesModule planetNoteListProvidesModuleParam, final AppComponent appComponentParam, final PlanetNoteListContract.View viewParam) {

    // Order matters: each provider field is passed by value when its factory is created, so it
    // must be assigned before the factory that reads it.
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(appComponentParam);

    this.planetNoteListModelProvider =
        DoubleCheck.provider(
            PlanetNoteListModel_Factory.create(
                repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new AppComponentRxErrorHandlerProvider(appComponentParam);

    this.providePlanetNoteListProvider =
        DoubleCheck.provider(
            PlanetNoteListProvidesModule_ProvidePlanetNoteListFactory.create(
                planetNoteListProvidesModuleParam));

    // Depends on the list provider assigned just above; swapping these two statements would give
    // the adapter factory a null provider.
    this.providePlanetNoteAdapterProvider =
        DoubleCheck.provider(
            PlanetNoteListProvidesModule_ProvidePlanetNoteAdapterFactory.create(
                planetNoteListProvidesModuleParam, providePlanetNoteListProvider));

    // The raw cast lets the model provider pass as the factory's parameter type, and the class's
    // unchecked and rawtypes suppressions cover it.
    this.planetNoteListPresenterProvider =
        DoubleCheck.provider(
            PlanetNoteListPresenter_Factory.create(
                (Provider) planetNoteListModelProvider, viewProvider, rxErrorHandlerProvider, providePlanetNoteAdapterProvider, providePlanetNoteListProvider));

  }

  @Override

  public void inject(PlanetNoteListActivity activity) {

    injectPlanetNoteListActivity(activity);

  }

  // Sets mPresenter via the base-activity injector, then the activity's own adapter and list
  // fields. These are the same objects handed to the presenter, and reinjecting with the same
  // component reuses them.
  private PlanetNoteListActivity injectPlanetNoteListActivity(PlanetNoteListActivity instance) {

    BaseActivity_MembersInjector.injectMPresenter(
        instance, planetNoteListPresenterProvider.get());

    PlanetNoteListActivity_MembersInjector.injectNoteAdapter(
        instance, providePlanetNoteAdapterProvider.get());

    PlanetNoteListActivity_MembersInjector.injectNoteList(
        instance, providePlanetNoteListProvider.get());

    return instance;

  }

  private static final class Builder implements PlanetNoteListComponent.Builder {

    private PlanetNoteListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PlanetNoteListContract.View view) {

      this.view = Preconditions.checkNotNull(view);

      return this;

    }

    @Override
    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    @Override
    public PlanetNoteListComponent build() {

      // Throws IllegalStateException if view() or appComponent() was never called; the setters
      // themselves already reject null arguments.
      Preconditions.checkBuilderRequirement(view, PlanetNoteListContract.View.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new DaggerPlanetNoteListComponent(new PlanetNoteListProvidesModule(), appComponent, view);

    }

  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {

    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override

    public IRepositoryManager get() {

      // Asks the AppComponent on every call and throws NullPointerException with this message if
      // it returns null.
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

    @Override

    public RxErrorHandler get() {

      // Same lookup for the error handler passed to the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");

    }

  }

}
