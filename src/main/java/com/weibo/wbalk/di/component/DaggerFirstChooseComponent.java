/*
 * Supplies one FirstChoosePresenter to two activities, FirstChooseActivity and
 * IndustryChooseActivity. The builder requires a FirstChooseContract.View and an AppComponent, and
 * there is no provides module. The presenter is built from a memoized model, the fixed view and
 * the app's RxErrorHandler. Since the presenter provider is memoized, one component instance hands
 * the same presenter to every activity it injects.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.FirstChooseContract;
import com.weibo.wbalk.mvp.model.FirstChooseModel;
import com.weibo.wbalk.mvp.model.FirstChooseModel_Factory;
import com.weibo.wbalk.mvp.presenter.FirstChoosePresenter;
import com.weibo.wbalk.mvp.presenter.FirstChoosePresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.FirstChooseActivity;
import com.weibo.wbalk.mvp.ui.activity.IndustryChooseActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFirstChooseComponent implements FirstChooseComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FirstChooseModel> firstChooseModelProvider;

  private Provider<FirstChooseContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Memoized: the first get creates the presenter, and every later inject on this component reuses
  // it.
  private Provider<FirstChoosePresenter> firstChoosePresenterProvider;

  // Takes only the AppComponent and the view, because nothing in this graph comes from a module.
  private DaggerFirstChooseComponent(AppComponent appComponentParam,
      FirstChooseContract.View viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static FirstChooseComponent.Builder builder() {
    return new DaggerFirstChooseComponent.Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final FirstChooseContract.View viewParam) {

    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);

    // The model and its repository manager are resolved lazily, on the first get of the model or
    // the presenter.
    this.firstChooseModelProvider = DoubleCheck.provider(FirstChooseModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    // Reads the handler from AppComponent on each get, with no caching of its own.
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);

    // Needs the model, view and error-handler providers to exist already, since the factory keeps
    // their references. The raw cast drops the model provider's type argument.
    this.firstChoosePresenterProvider = DoubleCheck.provider(FirstChoosePresenter_Factory.create((Provider) firstChooseModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FirstChooseActivity activity) {
    injectFirstChooseActivity(activity);
  }

  // Injects the same presenter type as FirstChooseActivity. If one component instance injects both
  // activities, both hold the identical presenter object, bound to the single view passed to the
  // builder.
  @Override
  public void inject(IndustryChooseActivity activity) {
    injectIndustryChooseActivity(activity);
  }

  private FirstChooseActivity injectFirstChooseActivity(FirstChooseActivity instance) {
    // Only the presenter field is filled, so any other field the activity has is left untouched.
    BaseActivity_MembersInjector.injectMPresenter(instance, firstChoosePresenterProvider.get());
    return instance;
  }

  private IndustryChooseActivity injectIndustryChooseActivity(IndustryChooseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, firstChoosePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements FirstChooseComponent.Builder {
    private FirstChooseContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FirstChooseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FirstChooseComponent build() {
      // Both checks run before construction. A forgotten view() or appComponent() call throws
      // IllegalStateException here, not later during inject.
      Preconditions.checkBuilderRequirement(view, FirstChooseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Unlike the module-based components, build passes only the AppComponent and the view.
      return new DaggerFirstChooseComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if AppComponent returns null, on every get.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
