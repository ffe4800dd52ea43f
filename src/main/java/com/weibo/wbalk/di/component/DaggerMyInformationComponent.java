/*
 * Supplies a personal-information activity with its presenter and its error handler. The presenter
 * is built from a repository-backed model, the view, and the AppComponent's RxErrorHandler. The
 * Builder requires both the view and the AppComponent, and there is no provides-module. Model and
 * presenter are built lazily on first use and then reused for the life of this component. The
 * AppComponent is also kept as a field so inject() can fetch the error handler from it directly.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.MyInformationContract;
import com.weibo.wbalk.mvp.model.MyInformationModel;
import com.weibo.wbalk.mvp.model.MyInformationModel_Factory;
import com.weibo.wbalk.mvp.presenter.MyInformationPresenter;
import com.weibo.wbalk.mvp.presenter.MyInformationPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.MyInformationActivity;
import com.weibo.wbalk.mvp.ui.activity.MyInformationActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyInformationComponent implements MyInformationComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyInformationModel> myInformationModelProvider;

  private Provider<MyInformationContract.View> viewProvider;

  // This provider is not cached: each get() calls appComponent.rxErrorHandler() again. Whether
  // that returns the same handler depends on the AppComponent.
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MyInformationPresenter> myInformationPresenterProvider;

  // This field is kept only so inject() can ask the AppComponent for the error handler directly,
  // without going through rxErrorHandlerProvider.
  private final AppComponent appComponent;

  private DaggerMyInformationComponent(AppComponent appComponentParam, MyInformationContract.View viewParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static MyInformationComponent.Builder builder() {
    return new Builder();
  }

  // Providers are assigned before the factories that take them. The presenter line must come last
  // because it reads the model, view and error-handler providers.
  private void initialize(final AppComponent appComponentParam, final MyInformationContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.myInformationModelProvider = DoubleCheck.provider(MyInformationModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The raw cast on the model provider is covered by the class-level warning suppression.
    this.myInformationPresenterProvider = DoubleCheck.provider(MyInformationPresenter_Factory.create((Provider) myInformationModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyInformationActivity myInformationActivity) {
    injectMyInformationActivity(myInformationActivity);
  }

  // The presenter comes from its caching provider. The activity's error-handler field, however, is
  // filled by a fresh AppComponent call that is null-checked on this line.
  private MyInformationActivity injectMyInformationActivity(MyInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myInformationPresenterProvider.get());
    MyInformationActivity_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // build() fails unless both view() and appComponent() were called with non-null values.
  private static final class Builder implements MyInformationComponent.Builder {
    private MyInformationContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyInformationContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyInformationComponent build() {
      // A skipped setter leaves its field null, and checkBuilderRequirement then throws
      // IllegalStateException naming the type.
      Preconditions.checkBuilderRequirement(view, MyInformationContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyInformationComponent(appComponent, view);
    }
  }

  // Bridges AppComponent.repositoryManager() into a Provider so the model factory can consume it.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridges AppComponent.rxErrorHandler() into a Provider for the presenter factory, and rejects
  // null with the given message.
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
