/*
 * Wires a presenter into a WeDreamHomeActivity. The Builder collects the view and the
 * AppComponent, and build() passes both to the private constructor. initialize() then chains
 * providers from the repository manager to the model to the presenter. inject() takes the
 * presenter held by this component and stores it in the activity's mPresenter field. Each
 * component keeps its own cached model and presenter, so every view needs its own component.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamHomeContract;
import com.weibo.wbalk.mvp.model.WeDreamHomeModel;
import com.weibo.wbalk.mvp.model.WeDreamHomeModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamHomePresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamHomePresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamHomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Provider cast in initialize() is why unchecked and rawtypes warnings are silenced for
 * the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamHomeComponent implements WeDreamHomeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamHomeModel> weDreamHomeModelProvider;

  private Provider<WeDreamHomeContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeDreamHomePresenter> weDreamHomePresenterProvider;

  private DaggerWeDreamHomeComponent(AppComponent appComponentParam, WeDreamHomeContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static WeDreamHomeComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here: a factory can only be created once the providers it takes are assigned. So
  // the repository manager comes first, then the model, and the model, view and error handler all
  // come before the presenter.
  private void initialize(final AppComponent appComponentParam, final WeDreamHomeContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so the AppComponent is asked for the repository
    // manager once, when the presenter first needs a model.
    this.weDreamHomeModelProvider = DoubleCheck.provider(WeDreamHomeModel_Factory.create(repositoryManagerProvider));
    // Returns the very view object given to the builder on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);
    // Cached as well, so repeated inject calls on this component receive one and the same
    // presenter.
    this.weDreamHomePresenterProvider = DoubleCheck.provider(WeDreamHomePresenter_Factory.create((Provider) weDreamHomeModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WeDreamHomeActivity activity) {
    injectWeDreamHomeActivity(activity);
  }

  private WeDreamHomeActivity injectWeDreamHomeActivity(WeDreamHomeActivity instance) {
    // The first get() builds the whole chain. A null from the AppComponent therefore fails here,
    // at inject time, not in build().
    BaseActivity_MembersInjector.injectMPresenter(instance, weDreamHomePresenterProvider.get());
    return instance;
  }

  // Setters may be called in either order, and a second call replaces the earlier value.
  private static final class Builder implements WeDreamHomeComponent.Builder {
    private WeDreamHomeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamHomeContract.View view) {
      // A null view is refused at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamHomeComponent build() {
      // Throws IllegalStateException if view or appComponent was never set.
      Preconditions.checkBuilderRequirement(view, WeDreamHomeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamHomeComponent(appComponent, view);
    }
  }

  // Looks up the repository manager on each get() rather than at construction, and throws
  // NullPointerException if the AppComponent returns null.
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

  // The same lazy, null-checked lookup, done for the RxErrorHandler.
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
