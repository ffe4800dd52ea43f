/*
 * Builds the dependency graph behind the email-binding screens. The builder collects the view and
 * AppComponent. initialize chains the repository manager into a cached model, then feeds the
 * model, view and error handler into a cached presenter. Either inject overload sets that
 * presenter on an EmailBindActivity or a SettingBindActivity. Both activity types draw on one
 * presenter provider, so within a single component they receive the same presenter, bound to the
 * one view given to the builder.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.EmailBindContract;
import com.weibo.wbalk.mvp.model.EmailBindModel;
import com.weibo.wbalk.mvp.model.EmailBindModel_Factory;
import com.weibo.wbalk.mvp.presenter.EmailBindPresenter;
import com.weibo.wbalk.mvp.presenter.EmailBindPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.EmailBindActivity;
import com.weibo.wbalk.mvp.ui.activity.SettingBindActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEmailBindComponent implements EmailBindComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EmailBindModel> emailBindModelProvider;

  private Provider<EmailBindContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<EmailBindPresenter> emailBindPresenterProvider;

  /**
   * Keeps no reference to AppComponent, because nothing reads it during injection. The two bridge
   * providers built in initialize hold it instead.
   */
  private DaggerEmailBindComponent(AppComponent appComponentParam, EmailBindContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static EmailBindComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory stores the provider object
   * passed to create. Swapping the model and presenter steps would hand the presenter factory a
   * null provider.
   */
  private void initialize(final AppComponent appComponentParam, final EmailBindContract.View viewParam) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManager(appComponentParam);

    // Cached per component: the model is built once, on the first presenter request, and reused
    // afterwards.
    this.emailBindModelProvider =
        DoubleCheck.provider(EmailBindModel_Factory.create(repositoryManagerProvider));

    // Wraps the view given to the builder; every get returns that same object.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // The model provider passes through a raw Provider cast that drops its type argument. The
    // presenter is cached, so it is built once per component.
    this.emailBindPresenterProvider =
        DoubleCheck.provider(
            EmailBindPresenter_Factory.create((Provider) emailBindModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(EmailBindActivity activity) {
    injectEmailBindActivity(activity);
  }

  @Override
  public void inject(SettingBindActivity activity) {
    injectSettingBindActivity(activity);
  }

  /**
   * Sets only the presenter, through BaseActivity_MembersInjector.
   */
  private EmailBindActivity injectEmailBindActivity(EmailBindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, emailBindPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the same cached presenter as EmailBindActivity when both are injected by this
   * component.
   */
  private SettingBindActivity injectSettingBindActivity(SettingBindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, emailBindPresenterProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null. build throws IllegalStateException naming the type
   * of any missing value, so a component never exists without both.
   */
  private static final class Builder implements EmailBindComponent.Builder {
    private EmailBindContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(EmailBindContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EmailBindComponent build() {
      Preconditions.checkBuilderRequirement(view, EmailBindContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEmailBindComponent(appComponent, view);
    }
  }

  /**
   * Asks AppComponent for the repository manager on every get and rejects null. Caching happens
   * only in the model provider above it.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each get to AppComponent.rxErrorHandler and rejects a null result.
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
