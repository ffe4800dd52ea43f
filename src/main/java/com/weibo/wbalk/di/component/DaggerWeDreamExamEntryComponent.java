/*
 * Builds the objects that WeDreamExamEntryActivity needs from an AppComponent and a view, then
 * fills the activity's injected fields. The Builder collects both inputs and creates the
 * component. The constructor wires the providers in initialize, and inject then pulls a presenter,
 * an RxPermissions and an error handler from them. The model, presenter and RxPermissions are
 * created on first request and reused for the life of this component. The repository manager and
 * error handler are fetched from the AppComponent again on every request.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.di.module.WeDreamExamEntryProvidesModule;
import com.weibo.wbalk.di.module.WeDreamExamEntryProvidesModule_ProvideRxPermissionsFactory;
import com.weibo.wbalk.mvp.contract.WeDreamExamEntryContract;
import com.weibo.wbalk.mvp.model.WeDreamExamEntryModel;
import com.weibo.wbalk.mvp.model.WeDreamExamEntryModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamExamEntryPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamExamEntryPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamEntryActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamEntryActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamExamEntryComponent implements WeDreamExamEntryComponent {
  private Provider<WeDreamExamEntryModel> weDreamExamEntryModelProvider;

  private Provider<WeDreamExamEntryContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeDreamExamEntryPresenter> weDreamExamEntryPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  // Kept so injection can ask the AppComponent for the error handler directly; the other
  // AppComponent lookups go through the nested provider classes.
  private final AppComponent appComponent;

  private DaggerWeDreamExamEntryComponent(
      WeDreamExamEntryProvidesModule weDreamExamEntryProvidesModuleParam,
      AppComponent appComponentParam,
      WeDreamExamEntryContract.View viewParam) {
    this.appComponent = appComponentParam;
    initialize(weDreamExamEntryProvidesModuleParam, appComponentParam, viewParam);
  }

  // Callers set appComponent and view on the returned builder, in either order, and then call
  // build, which throws if either was never set.
  public static WeDreamExamEntryComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final WeDreamExamEntryProvidesModule weDreamExamEntryProvidesModuleParam,
      final AppComponent appComponentParam,
      final WeDreamExamEntryContract.View viewParam) {
    // Each provider must be assigned before the factory that takes it is created, because a
    // factory keeps the provider reference it was given. Moving the presenter step above
    // viewProvider would pass it a null field.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck makes the first get() build the model and every later get() return that same
    // instance.
    this.weDreamExamEntryModelProvider =
        DoubleCheck.provider(
            WeDreamExamEntryModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The raw cast drops the model provider's generic type; the class-level annotation silences
    // the unchecked warning this causes.
    this.weDreamExamEntryPresenterProvider =
        DoubleCheck.provider(
            WeDreamExamEntryPresenter_Factory.create(
                (Provider) weDreamExamEntryModelProvider, viewProvider, rxErrorHandlerProvider));
    // Built from this component's module and the same view, and cached like the presenter.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(
            WeDreamExamEntryProvidesModule_ProvideRxPermissionsFactory.create(
                weDreamExamEntryProvidesModuleParam, viewProvider));
  }

  @Override
  public void inject(WeDreamExamEntryActivity activity) {
    injectWeDreamExamEntryActivity(activity);
  }

  private WeDreamExamEntryActivity injectWeDreamExamEntryActivity(
      WeDreamExamEntryActivity instance) {
    // Because the presenter provider caches, injecting two activities through one component gives
    // both the same presenter object.
    BaseActivity_MembersInjector.injectMPresenter(instance, weDreamExamEntryPresenterProvider.get());
    WeDreamExamEntryActivity_MembersInjector.injectMRxPermissions(
        instance, provideRxPermissionsProvider.get());
    // This handler is read straight from the AppComponent on each injection rather than through
    // rxErrorHandlerProvider; a null return fails here with NullPointerException.
    WeDreamExamEntryActivity_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Each setter rejects null at once with NullPointerException, so a bad argument fails at the
  // call site rather than in build.
  private static final class Builder implements WeDreamExamEntryComponent.Builder {
    private AppComponent appComponent;

    private WeDreamExamEntryContract.View view;

    @Override
    public WeDreamExamEntryComponent build() {
      // View is checked before appComponent, so when both are missing the IllegalStateException
      // names the view type. Each build makes a new module and a new component with its own cached
      // objects.
      Preconditions.checkBuilderRequirement(view, WeDreamExamEntryContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamExamEntryComponent(
          new WeDreamExamEntryProvidesModule(), appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WeDreamExamEntryContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Bridges the AppComponent's repository manager to a Provider without caching: each get() calls
  // repositoryManager() again and throws NullPointerException if it returns null.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same uncached bridge, here for the AppComponent's error handler.
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
