/*
 * Builds and hands out the presenter for the order-list screens. A builder collects a non-null
 * view and AppComponent, and the constructor chains providers from the AppComponent's repository
 * manager and error handler through a cached model to a cached presenter. Each inject method then
 * sets that presenter on a fragment. Both inject methods read the same presenter provider, so a
 * PaymentFragment and an OrderListFragment injected by one component share one OrderListPresenter,
 * while a second component from a new builder makes its own.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.OrderListContract;
import com.weibo.wbalk.mvp.model.OrderListModel;
import com.weibo.wbalk.mvp.model.OrderListModel_Factory;
import com.weibo.wbalk.mvp.presenter.OrderListPresenter;
import com.weibo.wbalk.mvp.presenter.OrderListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.OrderListFragment;
import com.weibo.wbalk.mvp.ui.fragment.PaymentFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrderListComponent implements OrderListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<OrderListModel> orderListModelProvider;

  private Provider<OrderListContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private DaggerOrderListComponent(AppComponent appComponentParam, OrderListContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static OrderListComponent.Builder builder() {
    return new Builder();
  }

  // Order matters: each factory keeps the provider fields passed to it at this moment, so every
  // provider must be assigned before the line that hands it on, and the presenter line must stay
  // last.
  private void initialize(final AppComponent appComponentParam, final OrderListContract.View viewParam) {
    this.repositoryManagerProvider =
        new AppComponent_RepositoryManagerProvider(appComponentParam);

    // DoubleCheck creates the model on the first get() and returns that same object on every later
    // call from this component.
    this.orderListModelProvider = DoubleCheck.provider(OrderListModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new AppComponent_RxErrorHandlerProvider(appComponentParam);

    // The model provider goes in as a raw Provider, hence the class-level unchecked and rawtypes
    // suppression.
    this.orderListPresenterProvider = DoubleCheck.provider(OrderListPresenter_Factory.create((Provider) orderListModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(PaymentFragment paymentFragment) {
    injectPaymentFragment(paymentFragment);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    injectOrderListFragment(orderListFragment);
  }

  // The first get() across either inject method builds the model and presenter; later calls reuse
  // them.
  private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, orderListPresenterProvider.get());
    return instance;
  }

  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, orderListPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements OrderListComponent.Builder {
    private OrderListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(OrderListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OrderListComponent build() {
      // Throws IllegalStateException naming the type if its setter was never called; the setters
      // already reject null, so an unset field is the only way to fail here.
      Preconditions.checkBuilderRequirement(view, OrderListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderListComponent(appComponent, view);
    }
  }

  private static class AppComponent_RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponent_RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks the AppComponent on every call, uncached, and throws with this message if it returns
      // null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponent_RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponent_RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
