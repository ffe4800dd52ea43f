/*
 * Wires the quiz entry activity to its presenter. The builder collects a view and an AppComponent,
 * and the constructor turns them into a chain of providers. When inject runs, the activity gets a
 * presenter built from a repository-backed model, that view and the app-wide RxErrorHandler. The
 * model and presenter providers are wrapped in DoubleCheck, so each component instance creates at
 * most one of each, on the first get(), and reuses them afterwards. Nothing is created until
 * inject asks for the presenter.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamQuizEntryContract;
import com.weibo.wbalk.mvp.model.WeDreamQuizEntryModel;
import com.weibo.wbalk.mvp.model.WeDreamQuizEntryModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamQuizEntryPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamQuizEntryPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamQuizEntryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamQuizEntryComponent implements WeDreamQuizEntryComponent {
  // Asks the AppComponent for the repository manager on every get(). That happens only once here,
  // when the cached model is first made.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamQuizEntryModel> weDreamQuizEntryModelProvider;

  private Provider<WeDreamQuizEntryContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeDreamQuizEntryPresenter> weDreamQuizEntryPresenterProvider;

  private DaggerWeDreamQuizEntryComponent(AppComponent appComponentParam,
      WeDreamQuizEntryContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  // Callers must set both view and appComponent before build(), or build() throws
  // IllegalStateException.
  public static WeDreamQuizEntryComponent.Builder builder() {
    return new DaggerWeDreamQuizEntryComponent.Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final WeDreamQuizEntryContract.View viewParam) {
    // Providers are assigned in dependency order because each factory captures the provider field
    // as it stands at that moment. Creating the model provider before this line would hand the
    // model factory a null provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.weDreamQuizEntryModelProvider =
        DoubleCheck.provider(
            WeDreamQuizEntryModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    // The model provider is passed as a raw Provider to fit the factory's parameter type, and this
    // cast is what the class-level unchecked and rawtypes suppressions cover. Since the presenter
    // is cached, repeated inject calls on one component give the activity the same presenter.
    this.weDreamQuizEntryPresenterProvider =
        DoubleCheck.provider(
            WeDreamQuizEntryPresenter_Factory
                .create(
                    (Provider) weDreamQuizEntryModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WeDreamQuizEntryActivity activity) {
    injectWeDreamQuizEntryActivity(activity);
  }

  // Sets the activity's mPresenter field through the base activity's members injector. The first
  // call creates the model, then the presenter, in that order.
  private WeDreamQuizEntryActivity injectWeDreamQuizEntryActivity(
      WeDreamQuizEntryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, weDreamQuizEntryPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements WeDreamQuizEntryComponent.Builder {
    private WeDreamQuizEntryContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamQuizEntryContract.View view) {
      // Rejects null at once with a NullPointerException, so build() only has to catch a setter
      // that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamQuizEntryComponent build() {
      // Each check throws IllegalStateException naming the missing type when its setter was
      // skipped, and view is checked first.
      Preconditions.checkBuilderRequirement(view, WeDreamQuizEntryContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamQuizEntryComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager from the AppComponent into a NullPointerException with
      // this message, rather than letting null reach the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same null guard as the repository provider, applied to the error handler the presenter
      // receives.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
