/*
 * Supplies two activities, CheckoutActivity and WXPayEntryActivity, from one graph built around a
 * checkout presenter. The presenter is made from a model backed by the repository manager, the
 * view and the RxErrorHandler, while CheckoutActivity also receives an adapter from the checkout
 * module. The presenter and the adapter are cached per component instance. If both activities are
 * injected through the same component, they therefore share one presenter bound to whatever view
 * was given to the builder.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.CheckoutModule_ProvideAdapterFactory;
import com.weibo.wbalk.mvp.contract.CheckoutContract;
import com.weibo.wbalk.mvp.model.CheckoutModel;
import com.weibo.wbalk.mvp.model.CheckoutModel_Factory;
import com.weibo.wbalk.mvp.presenter.CheckoutPresenter;
import com.weibo.wbalk.mvp.presenter.CheckoutPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.CheckoutActivity;
import com.weibo.wbalk.mvp.ui.activity.CheckoutActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.CheckoutAdapter;
import com.weibo.wbalk.wxapi.WXPayEntryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCheckoutComponent implements CheckoutComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CheckoutModel> checkoutModelProvider;

  private Provider<CheckoutContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CheckoutPresenter> checkoutPresenterProvider;

  private Provider<CheckoutAdapter> provideAdapterProvider;

  // This constructor is reached only through Builder.build(), after both inputs have been checked
  // for null.
  private DaggerCheckoutComponent(AppComponent appComponentParam, CheckoutContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CheckoutComponent.Builder builder() {
    return new Builder();
  }

  // Each factory holds the provider fields present when it is made, so the model, view and error
  // handler providers are set before the presenter factory. The adapter depends on none of them
  // and can come last.
  private void initialize(final AppComponent appComponentParam, final CheckoutContract.View viewParam) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.checkoutModelProvider =
        DoubleCheck.provider(CheckoutModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // DoubleCheck caches the presenter, so the model and the error handler are pulled only once
    // per component.
    this.checkoutPresenterProvider =
        DoubleCheck.provider(
            CheckoutPresenter_Factory.create(
                (Provider) checkoutModelProvider, viewProvider, rxErrorHandlerProvider));
    // The adapter provider takes no inputs and is cached, so every get() on this component returns
    // the same adapter.
    this.provideAdapterProvider =
        DoubleCheck.provider(CheckoutModule_ProvideAdapterFactory.create());
  }

  @Override
  public void inject(CheckoutActivity activity) {
    injectCheckoutActivity(activity);
  }

  @Override
  public void inject(WXPayEntryActivity activity) {
    injectWXPayEntryActivity(activity);
  }

  // The presenter is injected first and the adapter second. Each comes from its own cached
  // provider, so repeated injections receive the same objects.
  private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, checkoutPresenterProvider.get());
    CheckoutActivity_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  // This activity gets only the presenter, and it is the same presenter object that
  // CheckoutActivity receives from this component.
  private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, checkoutPresenterProvider.get());
    return instance;
  }

  // Both the view and the AppComponent are required. A null setter argument throws
  // NullPointerException, and a missing one makes build() throw IllegalStateException.
  private static final class Builder implements CheckoutComponent.Builder {
    private CheckoutContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CheckoutContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CheckoutComponent build() {
      Preconditions.checkBuilderRequirement(view, CheckoutContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCheckoutComponent(appComponent, view);
    }
  }

  // Every get() delegates to the AppComponent and raises NullPointerException if it gives back
  // null.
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

  // Delegates to the AppComponent on each call without caching, and rejects a null handler with
  // NullPointerException.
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
