/*
 * Wires the hot point detail screen. A HotPointDetailActivity receives a presenter and an image
 * loader from the AppComponent. The presenter is built from a model, the view given to the builder
 * and an RxErrorHandler. The builder checks both inputs, and the constructor runs initialize once
 * to chain the providers that inject later draws from. The model and presenter are created on
 * first use and then reused for the life of this component.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.HotPointDetailContract;
import com.weibo.wbalk.mvp.model.HotPointDetailModel;
import com.weibo.wbalk.mvp.model.HotPointDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.HotPointDetailPresenter;
import com.weibo.wbalk.mvp.presenter.HotPointDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.HotPointDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.HotPointDetailActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These warnings are suppressed for the raw Provider cast in initialize, where the model provider
 * is passed to the presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHotPointDetailComponent implements HotPointDetailComponent {
  private Provider<HotPointDetailModel> hotPointDetailModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HotPointDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<HotPointDetailPresenter> hotPointDetailPresenterProvider;

  // Kept so that injectHotPointDetailActivity can fetch the image loader when injecting; the other
  // AppComponent lookups go through the nested providers.
  private final AppComponent appComponent;

  private DaggerHotPointDetailComponent(AppComponent appComponentParam, HotPointDetailContract.View viewParam) {
    this.appComponent = appComponentParam;

    initialize(appComponentParam, viewParam);
  }

  public static HotPointDetailComponent.Builder builder() {
    return new Builder();
  }

  // Each factory receives the provider fields as they are at the moment of the call. So the
  // repository, view and error-handler providers must be assigned before the model and presenter
  // providers that take them; reordering would hand those factories null.
  private void initialize(final AppComponent appComponentParam,
      final HotPointDetailContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.hotPointDetailModelProvider = DoubleCheck.provider(HotPointDetailModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The raw cast lets the model provider through where the presenter factory's parameter has a
    // different generic type. DoubleCheck makes the presenter one instance per component, so
    // repeated inject calls get the same presenter.
    this.hotPointDetailPresenterProvider = DoubleCheck.provider(HotPointDetailPresenter_Factory.create((Provider) hotPointDetailModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(HotPointDetailActivity activity) {
    injectHotPointDetailActivity(activity);
  }

  private HotPointDetailActivity injectHotPointDetailActivity(HotPointDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, hotPointDetailPresenterProvider.get());
    // The image loader is not cached here. appComponent.imageLoader() is called on every inject,
    // and a null result throws NullPointerException with this message.
    HotPointDetailActivity_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Both setters reject null at once. build throws IllegalStateException if either setter was
  // never called, so no component exists without a view and an AppComponent.
  private static final class Builder implements HotPointDetailComponent.Builder {
    private HotPointDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HotPointDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HotPointDetailComponent build() {
      Preconditions.checkBuilderRequirement(view, HotPointDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHotPointDetailComponent(appComponent, view);
    }
  }

  // Turns appComponent.repositoryManager() into a Provider without caching it, so each get asks
  // the AppComponent again and throws NullPointerException on null.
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

  // Same pattern for the RxErrorHandler: it keeps no cache of its own, and a null from the
  // AppComponent throws NullPointerException.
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
