/*
 * Wires CollegePurchaseActivity so that its presenter and its adapter work on the same consume
 * item list. The module creates the list once per component, the adapter is built around that
 * list, and the presenter receives the model, the view, the RxErrorHandler, the same list and the
 * same adapter. Because every one of these except the view and the error handler is cached per
 * component, the activity gets exactly the adapter instance that the presenter holds. A change the
 * presenter makes to the list is therefore seen by that adapter.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.CollegePurchaseModule_ProvideCollegePurchaseAdapterFactory;
import com.weibo.wbalk.di.module.CollegePurchaseModule_ProvideConsumeListFactory;
import com.weibo.wbalk.mvp.contract.CollegePurchaseContract;
import com.weibo.wbalk.mvp.model.CollegePurchaseModel;
import com.weibo.wbalk.mvp.model.CollegePurchaseModel_Factory;
import com.weibo.wbalk.mvp.model.entity.ConsumeItem;
import com.weibo.wbalk.mvp.presenter.CollegePurchasePresenter;
import com.weibo.wbalk.mvp.presenter.CollegePurchasePresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.CollegePurchaseActivity;
import com.weibo.wbalk.mvp.ui.activity.CollegePurchaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.CollegePurchaseAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCollegePurchaseComponent implements CollegePurchaseComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CollegePurchaseModel> collegePurchaseModelProvider;

  private Provider<CollegePurchaseContract.View> viewProvider;

  // One list per component, shared by the adapter and the presenter.
  private Provider<List<ConsumeItem.Sub>> provideConsumeListProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CollegePurchaseAdapter> provideCollegePurchaseAdapterProvider;

  private Provider<CollegePurchasePresenter> collegePurchasePresenterProvider;

  // Only build() calls this constructor, after checking that both inputs were supplied.
  private DaggerCollegePurchaseComponent(AppComponent appComponentParam, CollegePurchaseContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CollegePurchaseComponent.Builder builder() {
    return new Builder();
  }

  // Assignment order follows the dependencies: the list comes before the adapter that wraps it,
  // and both come before the presenter. Each factory captures the fields present when it is
  // created, so reordering would pass null providers.
  private void initialize(final AppComponent appComponentParam, final CollegePurchaseContract.View viewParam) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.collegePurchaseModelProvider =
        DoubleCheck.provider(CollegePurchaseModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // DoubleCheck is what makes the list shared: the first get() creates it, and the adapter and
    // presenter factories later receive that same object.
    this.provideConsumeListProvider =
        DoubleCheck.provider(CollegePurchaseModule_ProvideConsumeListFactory.create());
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Cached as well, so the presenter and the activity each obtain this one adapter rather than
    // separate copies.
    this.provideCollegePurchaseAdapterProvider =
        DoubleCheck.provider(
            CollegePurchaseModule_ProvideCollegePurchaseAdapterFactory.create(
                provideConsumeListProvider));
    // Five providers feed the presenter, and it is cached. The repository manager and the error
    // handler are therefore read from the AppComponent only when the first presenter is made.
    this.collegePurchasePresenterProvider =
        DoubleCheck.provider(
            CollegePurchasePresenter_Factory.create(
                (Provider) collegePurchaseModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                provideConsumeListProvider,
                provideCollegePurchaseAdapterProvider));
  }

  @Override
  public void inject(CollegePurchaseActivity activity) {
    injectCollegePurchaseActivity(activity);
  }

  // The presenter is fetched first, which already creates the list and the adapter. The following
  // adapter get() then returns that same cached adapter.
  private CollegePurchaseActivity injectCollegePurchaseActivity(CollegePurchaseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, collegePurchasePresenterProvider.get());
    CollegePurchaseActivity_MembersInjector.injectCollegePurchaseAdapter(
        instance, provideCollegePurchaseAdapterProvider.get());
    return instance;
  }

  // Both inputs are mandatory. Setters throw NullPointerException on null, and build() throws
  // IllegalStateException naming the type that was never set.
  private static final class Builder implements CollegePurchaseComponent.Builder {
    private CollegePurchaseContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CollegePurchaseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CollegePurchaseComponent build() {
      Preconditions.checkBuilderRequirement(view, CollegePurchaseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCollegePurchaseComponent(appComponent, view);
    }
  }

  // Delegates to the AppComponent every time and turns a null result into a NullPointerException.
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

  // Asks the AppComponent for the handler on each call and rejects null with NullPointerException.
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
