/*
 * Wires CaseDetailActivity to a presenter built from a model, the activity's view and the
 * RxErrorHandler that the AppComponent supplies. The builder checks that both inputs are present,
 * the private constructor runs initialize once to link the providers, and inject places the
 * presenter into the activity. The model and the presenter are cached per component, so the
 * repository manager and the error handler are requested from the AppComponent only when the
 * presenter is first built.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.CaseDetailContract;
import com.weibo.wbalk.mvp.model.CaseDetailModel;
import com.weibo.wbalk.mvp.model.CaseDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.CaseDetailPresenter;
import com.weibo.wbalk.mvp.presenter.CaseDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.CaseDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCaseDetailComponent implements CaseDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CaseDetailModel> caseDetailModelProvider;

  private Provider<CaseDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CaseDetailPresenter> caseDetailPresenterProvider;

  // Only build() reaches this constructor, and build() has already confirmed that neither argument
  // is null.
  private DaggerCaseDetailComponent(AppComponent appComponentParam, CaseDetailContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CaseDetailComponent.Builder builder() {
    return new Builder();
  }

  // Providers are assigned before the factories that capture them; the presenter factory comes
  // last because it reads three of the fields set above it.
  private void initialize(final AppComponent appComponentParam, final CaseDetailContract.View viewParam) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.caseDetailModelProvider =
        DoubleCheck.provider(CaseDetailModel_Factory.create(repositoryManagerProvider));
    // The wrapped view gives the same activity view back on every get(), which lets it be passed
    // where a provider is expected.
    this.viewProvider = InstanceFactory.create(viewParam);
    // This provider is not wrapped in DoubleCheck, so each get() asks the AppComponent again; in
    // practice it is read only while the cached presenter is first created.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.caseDetailPresenterProvider =
        DoubleCheck.provider(
            CaseDetailPresenter_Factory.create(
                (Provider) caseDetailModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CaseDetailActivity activity) {
    injectCaseDetailActivity(activity);
  }

  // Reading the cached presenter provider means a second inject on this component reuses the first
  // presenter rather than building a new one.
  private CaseDetailActivity injectCaseDetailActivity(CaseDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, caseDetailPresenterProvider.get());
    return instance;
  }

  // view() and appComponent() reject null immediately, and build() throws IllegalStateException
  // naming whichever of the two was never set.
  private static final class Builder implements CaseDetailComponent.Builder {
    private CaseDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CaseDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CaseDetailComponent build() {
      Preconditions.checkBuilderRequirement(view, CaseDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCaseDetailComponent(appComponent, view);
    }
  }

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

  // Fetches the error handler from the AppComponent on each call and turns a null result into a
  // NullPointerException with an explanatory message.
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
