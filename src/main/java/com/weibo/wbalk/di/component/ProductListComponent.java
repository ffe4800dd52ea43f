/*
 * Assembles an activity-scoped graph from ProductListModule and AppComponent and injects
 * ProductListActivity. The view and the AppComponent are given to the builder before build().
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.ProductListModule;
import com.weibo.wbalk.mvp.contract.ProductContract;
import com.weibo.wbalk.mvp.ui.activity.ProductListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProductListModule.class, dependencies = AppComponent.class)
public interface ProductListComponent {
  void inject(ProductListActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * The bound type is ProductContract.View, so any provider in ProductListModule that needs the
     * view must ask for that exact type.
     */
    @BindsInstance
    Builder view(ProductContract.View view);

    Builder appComponent(AppComponent appComponent);

    ProductListComponent build();
  }
}
