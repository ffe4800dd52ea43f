/*
 * Builds the object graph for the product list activity and gives that activity its presenter. The
 * builder takes the view and AppComponent. initialize links AppComponent's repository manager to a
 * ProductModel, then feeds that model, the view and AppComponent's error handler into
 * ProductPresenter. inject only sets the presenter, which DoubleCheck creates once per component
 * and reuses after that.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.ProductContract;
import com.weibo.wbalk.mvp.model.ProductModel;
import com.weibo.wbalk.mvp.model.ProductModel_Factory;
import com.weibo.wbalk.mvp.presenter.ProductPresenter;
import com.weibo.wbalk.mvp.presenter.ProductPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.ProductListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProductListComponent implements ProductListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ProductModel> productModelProvider;

  private Provider<ProductContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ProductPresenter> productPresenterProvider;

  // No AppComponent field is kept, because every use of it happens inside initialize through the
  // builder, and injection needs nothing else from it.
  private DaggerProductListComponent(Builder builder) {

    initialize(builder);

  }

  public static ProductListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Nothing is read from AppComponent yet; the adapter only asks for the repository manager when
    // the model is first built.
    this.repositoryManagerProvider = new AppComponent_RepositoryManagerProvider(builder.appComponent);
    // Memoized, so the presenter, and any later request, shares one ProductModel per component.
    this.productModelProvider = DoubleCheck.provider(ProductModel_Factory.create(repositoryManagerProvider));
    // Every get returns the exact view passed to the builder.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new AppComponent_RxErrorHandlerProvider(builder.appComponent);
    // The fields it reads are set just above; moving this statement up would pass null providers
    // to the factory.
    this.productPresenterProvider =
        DoubleCheck.provider(
            ProductPresenter_Factory.create(
                (Provider) productModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ProductListActivity activity) {
    injectProductListActivity(activity);
  }

  // The first call builds the model and presenter. Later calls on the same component reuse both.
  private ProductListActivity injectProductListActivity(ProductListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, productPresenterProvider.get());
    return instance;
  }

  // Both setters are required: a null argument throws NullPointerException at once, and a missing
  // call makes build throw IllegalStateException.
  private static final class Builder implements ProductListComponent.Builder {
    private AppComponent appComponent;

    private ProductContract.View view;

    @Override
    public Builder view(ProductContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ProductListComponent build() {
      // The view requirement is checked first, so the error names ProductContract.View when both
      // are absent.
      Preconditions.checkBuilderRequirement(view, ProductContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProductListComponent(this);
    }
  }

  // Fetches the repository manager from AppComponent on each get and fails with
  // NullPointerException if it returns null.
  private static class AppComponent_RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponent_RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The error handler counterpart, read only when the presenter is first created.
  private static class AppComponent_RxErrorHandlerProvider
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponent_RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
