/*
 * Builds the objects for WeDreamExamResultActivity and injects only its presenter. Unlike the
 * other exam screens in this document, it takes no module, and the Builder passes just the
 * AppComponent and the view to the constructor. initialize chains the repository manager into a
 * cached model, then the model, view and error handler into a cached presenter, which inject hands
 * to the activity.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamExamResultContract;
import com.weibo.wbalk.mvp.model.WeDreamExamResultModel;
import com.weibo.wbalk.mvp.model.WeDreamExamResultModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamExamResultPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamExamResultPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamResultActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamExamResultComponent implements WeDreamExamResultComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamExamResultModel> weDreamExamResultModelProvider;

  private Provider<WeDreamExamResultContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeDreamExamResultPresenter> weDreamExamResultPresenterProvider;

  private DaggerWeDreamExamResultComponent(
      AppComponent appComponentParam, WeDreamExamResultContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static WeDreamExamResultComponent.Builder builder() {
    return new Builder();
  }

  // Providers are assigned in dependency order, since each factory keeps the provider references
  // it receives when it is created.
  private void initialize(
      final AppComponent appComponentParam, final WeDreamExamResultContract.View viewParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Cached: the first get() constructs the model, and later calls return it.
    this.weDreamExamResultModelProvider =
        DoubleCheck.provider(
            WeDreamExamResultModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Not cached itself, but it is only read when the cached presenter is first built, so one
    // component uses one handler lookup.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The raw cast removes the model provider's generic type; the class-level suppression hides
    // the resulting warning.
    this.weDreamExamResultPresenterProvider =
        DoubleCheck.provider(
            WeDreamExamResultPresenter_Factory.create(
                (Provider) weDreamExamResultModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WeDreamExamResultActivity activity) {
    injectWeDreamExamResultActivity(activity);
  }

  private WeDreamExamResultActivity injectWeDreamExamResultActivity(
      WeDreamExamResultActivity instance) {
    // The same presenter is given to every activity injected by this component instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, weDreamExamResultPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements WeDreamExamResultComponent.Builder {
    private AppComponent appComponent;

    private WeDreamExamResultContract.View view;

    @Override
    public WeDreamExamResultComponent build() {
      // The order of these checks decides which missing input is reported when both are absent:
      // the view is reported first.
      Preconditions.checkBuilderRequirement(view, WeDreamExamResultContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamExamResultComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WeDreamExamResultContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Fetches the repository manager from the AppComponent on every get(), throwing
  // NullPointerException with the message below if it is null.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same uncached lookup, for the error handler.
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
