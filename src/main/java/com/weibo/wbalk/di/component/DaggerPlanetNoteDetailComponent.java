/*
 * Builds the object graph for PlanetNoteDetailActivity and injects three members: its presenter,
 * an RxPermissions instance and an error handler. build() validates the view and AppComponent,
 * creates a fresh PlanetNoteDetailProvidesModule and passes all three to the constructor, which
 * keeps the AppComponent before wiring providers in initialize(). The presenter gets the model,
 * view and error handler, and RxPermissions is built from the module and the view. Presenter,
 * model and RxPermissions are memoized per component, while the error handler is read from the
 * AppComponent on each request.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.di.module.PlanetNoteDetailProvidesModule;
import com.weibo.wbalk.di.module.PlanetNoteDetailProvidesModule_ProvideRxPermissionsFactory;
import com.weibo.wbalk.mvp.contract.PlanetNoteDetailContract;
import com.weibo.wbalk.mvp.model.PlanetNoteDetailModel;
import com.weibo.wbalk.mvp.model.PlanetNoteDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.PlanetNoteDetailPresenter;
import com.weibo.wbalk.mvp.presenter.PlanetNoteDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.PlanetNoteDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.PlanetNoteDetailActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPlanetNoteDetailComponent implements PlanetNoteDetailComponent {
  private Provider<PlanetNoteDetailContract.View> viewProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PlanetNoteDetailModel> planetNoteDetailModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PlanetNoteDetailPresenter> planetNoteDetailPresenterProvider;

  // Kept so injection can ask the AppComponent for the error handler directly instead of going
  // through rxErrorHandlerProvider.
  private final AppComponent appComponent;

  private DaggerPlanetNoteDetailComponent(PlanetNoteDetailProvidesModule planetNoteDetailProvidesModuleParam, AppComponent appComponentParam, PlanetNoteDetailContract.View viewParam) {
    // Stored before initialize() runs. initialize() itself reads the parameter, but
    // injectPlanetNoteDetailActivity later needs this field.
    this.appComponent = appComponentParam;

    initialize(planetNoteDetailProvidesModuleParam, appComponentParam, viewParam);

  }

  public static PlanetNoteDetailComponent.Builder builder() {

    return new Builder();

  }

  private void initialize(final PlanetNoteDetailProvidesModule planetNoteDetailProvidesModuleParam, final AppComponent appComponentParam, final PlanetNoteDetailContract.View viewParam) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(appComponentParam);

    this.planetNoteDetailModelProvider =
        DoubleCheck.provider(
            PlanetNoteDetailModel_Factory.create(
                repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new AppComponentRxErrorHandlerProvider(appComponentParam);

    // The raw cast passes the model provider as the factory's parameter type, covered by the
    // class's unchecked and rawtypes suppressions.
    this.planetNoteDetailPresenterProvider =
        DoubleCheck.provider(
            PlanetNoteDetailPresenter_Factory.create(
                (Provider) planetNoteDetailModelProvider, viewProvider, rxErrorHandlerProvider));

    // Built after the presenter but independent of it. It depends only on the module and on the
    // view provider assigned above, which must already be set when this factory captures it.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(
            PlanetNoteDetailProvidesModule_ProvideRxPermissionsFactory.create(
                planetNoteDetailProvidesModuleParam, viewProvider));

  }

  @Override

  public void inject(PlanetNoteDetailActivity activity) {

    injectPlanetNoteDetailActivity(activity);

  }

  // Fills three members in turn. The presenter and RxPermissions come from memoized providers, so
  // reinjecting with this component reuses them. The error handler is fetched afresh from the
  // AppComponent, and a null result throws NullPointerException.
  private PlanetNoteDetailActivity injectPlanetNoteDetailActivity(PlanetNoteDetailActivity instance) {

    BaseActivity_MembersInjector.injectMPresenter(
        instance, planetNoteDetailPresenterProvider.get());

    PlanetNoteDetailActivity_MembersInjector.injectMRxPermissions(
        instance, provideRxPermissionsProvider.get());

    PlanetNoteDetailActivity_MembersInjector.injectMErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));

    return instance;

  }

  private static final class Builder implements PlanetNoteDetailComponent.Builder {

    private PlanetNoteDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PlanetNoteDetailContract.View view) {

      this.view = Preconditions.checkNotNull(view);

      return this;

    }

    @Override
    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    @Override
    public PlanetNoteDetailComponent build() {

      Preconditions.checkBuilderRequirement(view, PlanetNoteDetailContract.View.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // Each build() supplies its own module instance, so separately built components do not share
      // the memoized RxPermissions.
      return new DaggerPlanetNoteDetailComponent(new PlanetNoteDetailProvidesModule(), appComponent, view);

    }

  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {

    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override

    public IRepositoryManager get() {

      // Calls the AppComponent on every get() and turns a null result into a NullPointerException
      // with this message.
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

      // Same pattern for the error handler the presenter factory receives.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");

    }

  }

}
