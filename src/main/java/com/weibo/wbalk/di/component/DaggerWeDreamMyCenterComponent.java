/*
 * Injects a WeDreamMyCenterActivity with its presenter and an RxErrorHandler. The Builder collects
 * the view and the AppComponent, and initialize() chains repository manager, model, view and error
 * handler into a cached presenter. This component also keeps the AppComponent itself. That lets
 * inject() read the error handler directly for the activity's mErrorHandler field after the
 * presenter is set. Model and presenter live once per component instance.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamMyCenterContract;
import com.weibo.wbalk.mvp.model.WeDreamMyCenterModel;
import com.weibo.wbalk.mvp.model.WeDreamMyCenterModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamMyCenterPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamMyCenterPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamMyCenterActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamMyCenterActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Provider cast passed to the presenter factory is why these warnings are silenced.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamMyCenterComponent implements WeDreamMyCenterComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamMyCenterModel> weDreamMyCenterModelProvider;

  private Provider<WeDreamMyCenterContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeDreamMyCenterPresenter> weDreamMyCenterPresenterProvider;

  // Kept because injectWeDreamMyCenterActivity asks the AppComponent for the error handler
  // directly, without going through rxErrorHandlerProvider.
  private final AppComponent appComponent;

  private DaggerWeDreamMyCenterComponent(AppComponent appComponentParam,
      WeDreamMyCenterContract.View viewParam) {
    // Stored before initialize() runs, so the field is set whatever the providers do.
    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static WeDreamMyCenterComponent.Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before any factory that reads it. The presenter line must stay last,
  // since it takes the model, view and error handler providers.
  private void initialize(final AppComponent appComponentParam,
      final WeDreamMyCenterContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // DoubleCheck builds the model once per component, and only then asks the AppComponent for the
    // repository manager.
    this.weDreamMyCenterModelProvider = DoubleCheck.provider(WeDreamMyCenterModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);
    // Cached, so every inject call on this component hands over the same presenter.
    this.weDreamMyCenterPresenterProvider = DoubleCheck.provider(WeDreamMyCenterPresenter_Factory.create((Provider) weDreamMyCenterModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WeDreamMyCenterActivity activity) {
    injectWeDreamMyCenterActivity(activity);
  }

  private WeDreamMyCenterActivity injectWeDreamMyCenterActivity(WeDreamMyCenterActivity instance) {
    // The presenter is injected first. Its get() builds the chain and may throw if the
    // AppComponent returns null.
    BaseActivity_MembersInjector.injectMPresenter(instance, weDreamMyCenterPresenterProvider.get());
    // The error handler is read fresh from the AppComponent on each inject call and null-checked.
    // The activity's field and the presenter's handler both come from
    // appComponent.rxErrorHandler().
    WeDreamMyCenterActivity_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Setters accept values in any order; calling one twice keeps the last value.
  private static final class Builder implements WeDreamMyCenterComponent.Builder {
    private WeDreamMyCenterContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamMyCenterContract.View view) {
      // Rejects null at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamMyCenterComponent build() {
      // Throws IllegalStateException if view or appComponent is still unset.
      Preconditions.checkBuilderRequirement(view, WeDreamMyCenterContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamMyCenterComponent(appComponent, view);
    }
  }

  // Defers the repository manager lookup until get(), checking the AppComponent's result for null
  // each time.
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

  // Lazy, null-checked access to the RxErrorHandler, used only when the presenter is built.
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
