/*
 * Supplies the internal document search activity with its presenter. The Builder checks that a
 * view and an AppComponent were given, and the constructor wires the providers once in initialize.
 * inject asks the memoized presenter provider for its instance and stores it in the base
 * activity's presenter field. The repository manager and error handler both come from the
 * AppComponent through small provider classes, so this component holds no copies of them, only the
 * model and presenter it memoizes.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.InternalDocumentSearchContract;
import com.weibo.wbalk.mvp.model.InternalDocumentSearchModel;
import com.weibo.wbalk.mvp.model.InternalDocumentSearchModel_Factory;
import com.weibo.wbalk.mvp.presenter.InternalDocumentSearchPresenter;
import com.weibo.wbalk.mvp.presenter.InternalDocumentSearchPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.InternalDocumentSearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInternalDocumentSearchComponent implements InternalDocumentSearchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<InternalDocumentSearchModel> internalDocumentSearchModelProvider;

  private Provider<InternalDocumentSearchContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<InternalDocumentSearchPresenter> internalDocumentSearchPresenterProvider;

  private DaggerInternalDocumentSearchComponent(
      AppComponent appComponentParam,
      InternalDocumentSearchContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static InternalDocumentSearchComponent.Builder builder() {
    return new DaggerInternalDocumentSearchComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponentParam,
      final InternalDocumentSearchContract.View viewParam) {
    // Each get forwards to the AppComponent; the memoized model wrapped around it below is built
    // on first use and then reused.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.internalDocumentSearchModelProvider =
        DoubleCheck.provider(
            InternalDocumentSearchModel_Factory.create(
                repositoryManagerProvider));

    // Wraps the builder's view so the presenter factory can take it as a provider.
    this.viewProvider = InstanceFactory.create(viewParam);
    // Unlike the model, this provider is not wrapped in DoubleCheck, so each get asks the
    // AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter factory captures the three provider fields assigned above, so those
    // assignments must come first; the raw cast skips generic type checking for the model
    // provider.
    this.internalDocumentSearchPresenterProvider =
        DoubleCheck.provider(
            InternalDocumentSearchPresenter_Factory.create(
                (Provider) internalDocumentSearchModelProvider,
                viewProvider,
                rxErrorHandlerProvider));

  }

  @Override
  public void inject(InternalDocumentSearchActivity activity) {
    injectInternalDocumentSearchActivity(activity);
  }

  private InternalDocumentSearchActivity injectInternalDocumentSearchActivity(
      InternalDocumentSearchActivity instance) {
    // Repeat injections through one component receive the same presenter, because its provider is
    // memoized.
    BaseActivity_MembersInjector.injectMPresenter(instance, internalDocumentSearchPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements InternalDocumentSearchComponent.Builder {
    private AppComponent appComponent;

    private InternalDocumentSearchContract.View view;

    @Override
    public Builder view(InternalDocumentSearchContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InternalDocumentSearchComponent build() {
      // build throws IllegalStateException if either setter was skipped, while the setters
      // themselves reject null.
      Preconditions.checkBuilderRequirement(view, InternalDocumentSearchContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInternalDocumentSearchComponent(appComponent, view);
    }
  }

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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Fails with NullPointerException and this message if the AppComponent yields no error
      // handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
