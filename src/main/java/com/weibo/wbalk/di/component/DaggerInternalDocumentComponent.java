/*
 * Wires the internal document screen: an InternalDocumentActivity receives only a presenter. The
 * presenter is built from a model over the AppComponent's repository manager, the view passed to
 * the builder, and the AppComponent's RxErrorHandler. The builder validates both inputs, and the
 * constructor runs initialize once. The model and presenter are then created on first use and
 * reused for the life of the component.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.InternalDocumentContract;
import com.weibo.wbalk.mvp.model.InternalDocumentModel;
import com.weibo.wbalk.mvp.model.InternalDocumentModel_Factory;
import com.weibo.wbalk.mvp.presenter.InternalDocumentPresenter;
import com.weibo.wbalk.mvp.presenter.InternalDocumentPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.InternalDocumentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These warnings are suppressed for the raw cast of the model provider in initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInternalDocumentComponent implements InternalDocumentComponent {
  private Provider<InternalDocumentModel> internalDocumentModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<InternalDocumentContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<InternalDocumentPresenter> internalDocumentPresenterProvider;

  // No AppComponent field is kept, because both AppComponent lookups are wrapped in nested
  // providers during initialize.
  private DaggerInternalDocumentComponent(AppComponent appComponentParam,
      InternalDocumentContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static InternalDocumentComponent.Builder builder() {
    return new Builder();
  }

  // Each factory captures the provider fields as they stand when it is called. So the repository,
  // view and error-handler providers must be assigned before the model and presenter providers
  // that depend on them.
  private void initialize(final AppComponent appComponentParam,
      final InternalDocumentContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.internalDocumentModelProvider = DoubleCheck.provider(InternalDocumentModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The raw cast passes the model provider where the factory expects a different generic type.
    // DoubleCheck makes the presenter a single instance per component.
    this.internalDocumentPresenterProvider = DoubleCheck.provider(InternalDocumentPresenter_Factory.create((Provider) internalDocumentModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(InternalDocumentActivity activity) {
    injectInternalDocumentActivity(activity);
  }

  // Only the presenter is set, through the base activity injector; repeated inject calls on one
  // component hand out the same presenter.
  private InternalDocumentActivity injectInternalDocumentActivity(InternalDocumentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, internalDocumentPresenterProvider.get());
    return instance;
  }

  // Both setters reject null straight away, and build throws IllegalStateException if the view or
  // the AppComponent was never supplied.
  private static final class Builder implements InternalDocumentComponent.Builder {
    private InternalDocumentContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(InternalDocumentContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InternalDocumentComponent build() {
      Preconditions.checkBuilderRequirement(view, InternalDocumentContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInternalDocumentComponent(appComponent, view);
    }
  }

  // Looks up the repository manager from the AppComponent on each get, without caching; a null
  // result throws NullPointerException.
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

  // Looks up the RxErrorHandler the same way. The presenter provider's DoubleCheck is what keeps
  // this lookup from recurring once the presenter exists.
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
