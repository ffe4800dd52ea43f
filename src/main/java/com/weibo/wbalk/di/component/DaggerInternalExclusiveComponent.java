/*
 * Supplies the internal exclusive fragment with its presenter, built from a model, the fragment's
 * view and an RxErrorHandler. The Builder requires a view and an AppComponent before build, and
 * the constructor calls initialize once to chain the providers. inject stores the presenter in the
 * base fragment's field. The model and presenter are memoized per component instance, while the
 * repository manager and error handler are fetched from the AppComponent whenever their providers
 * are asked.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.InternalExclusiveContract;
import com.weibo.wbalk.mvp.model.InternalExclusiveModel;
import com.weibo.wbalk.mvp.model.InternalExclusiveModel_Factory;
import com.weibo.wbalk.mvp.presenter.InternalExclusivePresenter;
import com.weibo.wbalk.mvp.presenter.InternalExclusivePresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.InternalExclusiveFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInternalExclusiveComponent implements InternalExclusiveComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<InternalExclusiveModel> internalExclusiveModelProvider;

  private Provider<InternalExclusiveContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<InternalExclusivePresenter> internalExclusivePresenterProvider;

  // Private, so the only way in is builder, whose build has already checked both arguments.
  private DaggerInternalExclusiveComponent(
      AppComponent appComponentParam,
      InternalExclusiveContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static InternalExclusiveComponent.Builder builder() {
    return new DaggerInternalExclusiveComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponentParam,
      final InternalExclusiveContract.View viewParam) {
    // Nothing is constructed here; DoubleCheck defers building the model to the first get and then
    // returns that same instance.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.internalExclusiveModelProvider =
        DoubleCheck.provider(
            InternalExclusiveModel_Factory.create(
                repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // Must follow the three assignments above because the factory receives the provider fields'
    // current values; the raw cast is what the class-level suppressions cover.
    this.internalExclusivePresenterProvider =
        DoubleCheck.provider(
            InternalExclusivePresenter_Factory.create(
                (Provider) internalExclusiveModelProvider,
                viewProvider,
                rxErrorHandlerProvider));

  }

  @Override
  public void inject(InternalExclusiveFragment fragment) {
    injectInternalExclusiveFragment(fragment);
  }

  private InternalExclusiveFragment injectInternalExclusiveFragment(
      InternalExclusiveFragment instance) {
    // Called once per fragment; the memoized provider gives every fragment injected through this
    // component the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, internalExclusivePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements InternalExclusiveComponent.Builder {
    private AppComponent appComponent;

    private InternalExclusiveContract.View view;

    @Override
    public Builder view(InternalExclusiveContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InternalExclusiveComponent build() {
      // The checks run at build time, so a missing setter call surfaces here as
      // IllegalStateException rather than as a null inside a provider.
      Preconditions.checkBuilderRequirement(view, InternalExclusiveContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInternalExclusiveComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Looked up afresh on each call; a null from the AppComponent raises NullPointerException
      // with this message.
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
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
