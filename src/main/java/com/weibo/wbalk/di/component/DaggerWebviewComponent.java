/*
 * Wires a WebviewPresenter into three activities that share one web-view contract. The builder
 * collects a view and an AppComponent, and build checks that both were set. The constructor then
 * runs initialize once to chain the providers: the repository manager from AppComponent feeds a
 * cached model, and that model, the fixed view and the error handler feed a cached presenter. Each
 * inject call hands its activity the presenter from this chain, so all activities injected through
 * one component instance share the same presenter and model.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WebviewContract;
import com.weibo.wbalk.mvp.model.WebviewModel;
import com.weibo.wbalk.mvp.model.WebviewModel_Factory;
import com.weibo.wbalk.mvp.presenter.WebviewPresenter;
import com.weibo.wbalk.mvp.presenter.WebviewPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.AdReappearCaseActivity;
import com.weibo.wbalk.mvp.ui.activity.WebviewActivity;
import com.weibo.wbalk.mvp.ui.activity.WebviewWithoutHeaderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWebviewComponent implements WebviewComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WebviewModel> webviewModelProvider;

  private Provider<WebviewContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WebviewPresenter> webviewPresenterProvider;

  // Private, so instances come only from Builder.build, which has already rejected a missing view
  // or AppComponent.
  private DaggerWebviewComponent(AppComponent appComponentParam, WebviewContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static WebviewComponent.Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is built before the one that takes it, so the model provider
  // exists before the presenter factory receives it.
  private void initialize(final AppComponent appComponentParam, final WebviewContract.View viewParam) {
    // Not cached here: each get asks the AppComponent again, and DoubleCheck on the next line
    // keeps the first result.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck creates the model lazily on the first get and returns that same object
    // afterwards for the life of this component.
    this.webviewModelProvider = DoubleCheck.provider(WebviewModel_Factory.create(repositoryManagerProvider));
    // Returns the view given to the builder on every get, so the presenter talks back to the
    // activity that built this component.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The model provider is passed as a raw Provider to match the factory's parameter type; the
    // presenter is cached, so the first inject creates it and the later ones reuse it.
    this.webviewPresenterProvider = DoubleCheck.provider(WebviewPresenter_Factory.create((Provider) webviewModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WebviewActivity activity) {
    injectWebviewActivity(activity);
  }

  @Override
  public void inject(WebviewWithoutHeaderActivity activity) {
    injectWebviewWithoutHeaderActivity(activity);
  }

  @Override
  public void inject(AdReappearCaseActivity activity) {
    injectAdReappearCaseActivity(activity);
  }

  private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
    // The first get builds the presenter, and the model with it; injectMPresenter then stores it
    // in the presenter field that BaseActivity declares.
    BaseActivity_MembersInjector.injectMPresenter(instance, webviewPresenterProvider.get());
    return instance;
  }

  private WebviewWithoutHeaderActivity injectWebviewWithoutHeaderActivity(WebviewWithoutHeaderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, webviewPresenterProvider.get());
    return instance;
  }

  private AdReappearCaseActivity injectAdReappearCaseActivity(AdReappearCaseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, webviewPresenterProvider.get());
    return instance;
  }

  // Each setter rejects null at once with a NullPointerException; build throws
  // IllegalStateException if either setter was never called.
  private static final class Builder implements WebviewComponent.Builder {
    private AppComponent appComponent;

    private WebviewContract.View view;

    @Override
    public Builder view(WebviewContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WebviewComponent build() {
      Preconditions.checkBuilderRequirement(view, WebviewContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWebviewComponent(appComponent, view);
    }
  }

  // Reads the repository manager from AppComponent on each get and throws NullPointerException
  // with the message below if AppComponent returns null.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Works like RepositoryManagerProvider, but for the AppComponent's RxErrorHandler, which the
  // presenter receives.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
