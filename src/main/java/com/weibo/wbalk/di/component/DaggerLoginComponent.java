/*
 * Builds the object graph for LoginActivity. The builder collects the activity's view and the
 * app-wide AppComponent, and initialize wires providers from those inputs through LoginModel to
 * LoginPresenter. inject then hands the activity its presenter. The model and presenter providers
 * keep their first result, so every injection through one component instance shares one presenter,
 * while a newly built component starts fresh. The repository manager and error handler are looked
 * up on AppComponent on each request through two small adapter classes.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.LoginContract;
import com.weibo.wbalk.mvp.model.LoginModel;
import com.weibo.wbalk.mvp.model.LoginModel_Factory;
import com.weibo.wbalk.mvp.presenter.LoginPresenter;
import com.weibo.wbalk.mvp.presenter.LoginPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerLoginComponent(AppComponent appComponentParam, LoginContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned before it is passed to a factory. Passing a field that is
   * still unassigned would hand the factory null, which fails only later when the presenter is
   * requested.
   */
  private void initialize(final AppComponent appComponentParam, final LoginContract.View viewParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck makes the first get() build the LoginModel, and every later call returns that
    // same instance.
    this.loginModelProvider =
        DoubleCheck.provider(LoginModel_Factory.create(this.repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The raw Provider cast passes the model provider without a generic type check against the
    // factory's parameter.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                (Provider) this.loginModelProvider,
                this.viewProvider,
                this.rxErrorHandlerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // On the first injection, get() creates the presenter, drawing on the model, view and
    // error-handler providers wired in initialize.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements LoginComponent.Builder {
    private LoginContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(LoginContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      // build throws IllegalStateException if view or appComponent was never set. The setters
      // already reject null at the call.
      Preconditions.checkBuilderRequirement(view, LoginContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(appComponent, view);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The repository manager is looked up on AppComponent on every call, with no caching. A null
      // result throws a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
