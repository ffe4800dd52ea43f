/*
 * Builds a fragment-scoped Dagger graph from OrderListModule and the objects that AppComponent
 * exports. It then fills the injectable fields of either an order-list fragment or a payment
 * fragment.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.OrderListModule;
import com.weibo.wbalk.mvp.contract.OrderListContract;
import com.weibo.wbalk.mvp.ui.fragment.OrderListFragment;
import com.weibo.wbalk.mvp.ui.fragment.PaymentFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = OrderListModule.class, dependencies = AppComponent.class)
public interface OrderListComponent {
  void inject(OrderListFragment fragment);

  /**
   * PaymentFragment uses this same graph, so it gets the OrderListModule bindings and needs an
   * OrderListContract.View to build.
   */
  void inject(PaymentFragment paymentFragment);

  @Component.Builder
  interface Builder {
    /**
     * Dagger requires this bound view and the AppComponent to be set before build(). Module
     * providers can then take OrderListContract.View as a parameter.
     */
    @BindsInstance
    Builder view(OrderListContract.View view);

    Builder appComponent(AppComponent appComponent);

    OrderListComponent build();
  }
}
