/*
 * Provides the presenter for a WeDreamPlanetActivity. The Builder stores the view and the
 * AppComponent and validates both in build(). initialize() links providers from the repository
 * manager through the model to a presenter that also takes the view and an RxErrorHandler.
 * inject() places the component's single presenter in the activity's mPresenter field. Model and
 * presenter are cached per component, so building another component creates new ones.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamPlanetContract;
import com.weibo.wbalk.mvp.model.WeDreamPlanetModel;
import com.weibo.wbalk.mvp.model.WeDreamPlanetModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamPlanetPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamPlanetPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamPlanetActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Silences warnings caused by the raw Provider cast in initialize().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamPlanetComponent implements WeDreamPlanetComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamPlanetModel> weDreamPlanetModelProvider;

  private Provider<WeDreamPlanetContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeDreamPlanetPresenter> weDreamPlanetPresenterProvider;

  private DaggerWeDreamPlanetComponent(AppComponent appComponentParam,
      WeDreamPlanetContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static WeDreamPlanetComponent.Builder builder() {
    return new Builder();
  }

  // A factory receives providers, not values, so each provider field must be set before the
  // factory that takes it is created. That is why the presenter comes last.
  private void initialize(final AppComponent appComponentParam,
      final WeDreamPlanetContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // The model is created on first request and then reused. The repository manager is fetched
    // from the AppComponent only for that first creation.
    this.weDreamPlanetModelProvider = DoubleCheck.provider(WeDreamPlanetModel_Factory.create(repositoryManagerProvider));
    // Gives back the builder's view object on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);
    // DoubleCheck keeps one presenter per component, so two inject calls share it.
    this.weDreamPlanetPresenterProvider = DoubleCheck.provider(WeDreamPlanetPresenter_Factory.create((Provider) weDreamPlanetModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WeDreamPlanetActivity activity) {
    injectWeDreamPlanetActivity(activity);
  }

  private WeDreamPlanetActivity injectWeDreamPlanetActivity(WeDreamPlanetActivity instance) {
    // This get() builds the model and presenter on first use. A null from repositoryManager() or
    // rxErrorHandler() throws here, not in build().
    BaseActivity_MembersInjector.injectMPresenter(instance, weDreamPlanetPresenterProvider.get());
    return instance;
  }

  // Values may be supplied in either order; a second call to a setter replaces the first value.
  private static final class Builder implements WeDreamPlanetComponent.Builder {
    private WeDreamPlanetContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamPlanetContract.View view) {
      // Null is refused immediately with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamPlanetComponent build() {
      // build() fails with IllegalStateException if either required value was never supplied.
      Preconditions.checkBuilderRequirement(view, WeDreamPlanetContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamPlanetComponent(appComponent, view);
    }
  }

  // Asks the AppComponent for the repository manager on each get(), and throws
  // NullPointerException if it returns null.
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same deferred, null-checked lookup for the RxErrorHandler, read when the presenter is first
  // built.
  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
