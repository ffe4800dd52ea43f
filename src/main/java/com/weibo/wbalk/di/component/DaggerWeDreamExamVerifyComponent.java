/*
 * Builds the objects that WeDreamExamVerifyActivity needs and injects its presenter, RxPermissions
 * and error handler. The Builder requires an AppComponent and a view, and it creates a new module
 * for each build. initialize wires the repository manager into a cached model, then feeds the
 * model, the view and the AppComponent's error handler into a cached presenter. RxPermissions is
 * also cached and is built from the module and the same view. The error handler field is filled by
 * asking the AppComponent directly at injection time.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.di.module.WeDreamExamVerifyProvidesModule;
import com.weibo.wbalk.di.module.WeDreamExamVerifyProvidesModule_ProvideRxPermissionsFactory;
import com.weibo.wbalk.mvp.contract.WeDreamExamVerifyContract;
import com.weibo.wbalk.mvp.model.WeDreamExamVerifyModel;
import com.weibo.wbalk.mvp.model.WeDreamExamVerifyModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamExamVerifyPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamExamVerifyPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamVerifyActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamVerifyActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamExamVerifyComponent implements WeDreamExamVerifyComponent {
  private Provider<WeDreamExamVerifyModel> weDreamExamVerifyModelProvider;

  private Provider<WeDreamExamVerifyContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeDreamExamVerifyPresenter> weDreamExamVerifyPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  // Held only for the direct error-handler lookup during injection.
  private final AppComponent appComponent;

  private DaggerWeDreamExamVerifyComponent(
      WeDreamExamVerifyProvidesModule weDreamExamVerifyProvidesModuleParam,
      AppComponent appComponentParam,
      WeDreamExamVerifyContract.View viewParam) {
    this.appComponent = appComponentParam;
    // The field is set before initialize runs, although initialize itself uses the parameter
    // rather than this field.
    initialize(weDreamExamVerifyProvidesModuleParam, appComponentParam, viewParam);
  }

  public static WeDreamExamVerifyComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final WeDreamExamVerifyProvidesModule weDreamExamVerifyProvidesModuleParam,
      final AppComponent appComponentParam,
      final WeDreamExamVerifyContract.View viewParam) {
    // Each provider is assigned before any factory that receives it, because factories keep the
    // reference they are given at creation.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck builds the model once on the first get() and returns it on every later call.
    this.weDreamExamVerifyModelProvider =
        DoubleCheck.provider(
            WeDreamExamVerifyModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The raw cast drops the model provider's generic type; the class-level annotation hides the
    // unchecked warning.
    this.weDreamExamVerifyPresenterProvider =
        DoubleCheck.provider(
            WeDreamExamVerifyPresenter_Factory.create(
                (Provider) weDreamExamVerifyModelProvider, viewProvider, rxErrorHandlerProvider));
    // Shares viewProvider with the presenter, so both see the same view instance.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(
            WeDreamExamVerifyProvidesModule_ProvideRxPermissionsFactory.create(
                weDreamExamVerifyProvidesModuleParam, viewProvider));
  }

  @Override
  public void inject(WeDreamExamVerifyActivity fragment) {
    injectWeDreamExamVerifyActivity(fragment);
  }

  private WeDreamExamVerifyActivity injectWeDreamExamVerifyActivity(
      WeDreamExamVerifyActivity instance) {
    // The presenter and RxPermissions come from caching providers, so repeat injections through
    // one component reuse the same objects.
    BaseActivity_MembersInjector.injectMPresenter(instance, weDreamExamVerifyPresenterProvider.get());
    WeDreamExamVerifyActivity_MembersInjector.injectMRxPermissions(
        instance, provideRxPermissionsProvider.get());
    // Each injection reads a new reference from the AppComponent here; null fails with
    // NullPointerException.
    WeDreamExamVerifyActivity_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements WeDreamExamVerifyComponent.Builder {
    private AppComponent appComponent;

    private WeDreamExamVerifyContract.View view;

    @Override
    public WeDreamExamVerifyComponent build() {
      // View is checked first, so it is the one named in the IllegalStateException when both
      // inputs are missing.
      Preconditions.checkBuilderRequirement(view, WeDreamExamVerifyContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamExamVerifyComponent(
          new WeDreamExamVerifyProvidesModule(), appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WeDreamExamVerifyContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Uncached bridge: each get() calls repositoryManager() on the AppComponent and throws if the
  // result is null.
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

  // Same uncached bridge, for the error handler used when the presenter is built.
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
