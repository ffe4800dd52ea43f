/*
 * Builds the object graph for the product detail activity and fills that activity's fields. The
 * builder collects the screen's view and the app-wide AppComponent, and build checks that both are
 * set. The constructor then runs initialize, which chains the providers from repository manager to
 * model to presenter. inject puts the presenter and an image loader into the activity. The model
 * and presenter providers are wrapped in DoubleCheck, so one component instance makes at most one
 * model and one presenter, however often inject is called.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.ProductDetailContract;
import com.weibo.wbalk.mvp.model.ProductDetailModel;
import com.weibo.wbalk.mvp.model.ProductDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.ProductDetailPresenter;
import com.weibo.wbalk.mvp.presenter.ProductDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.ProductDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.ProductDetailActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw (Provider) cast handed to the presenter factory in initialize is what these suppressions
 * cover.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProductDetailComponent implements ProductDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ProductDetailModel> productDetailModelProvider;

  private Provider<ProductDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ProductDetailPresenter> productDetailPresenterProvider;

  // Kept after initialize because injection reads imageLoader straight from AppComponent rather
  // than through a provider field.
  private final com.jess.arms.di.component.AppComponent appComponent;

  private DaggerProductDetailComponent(Builder builder) {

    this.appComponent = builder.appComponent;
    initialize(builder);

  }

  public static ProductDetailComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponent_RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck keeps the first model it builds. The repository manager is fetched from
    // AppComponent only when that first model is made, not here.
    this.productDetailModelProvider = DoubleCheck.provider(ProductDetailModel_Factory.create(repositoryManagerProvider));
    // Wraps the view, already null-checked by the builder, so the presenter factory can take it as
    // a Provider; every get returns this same view object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new AppComponent_RxErrorHandlerProvider(builder.appComponent);
    // The presenter factory reads the model, view and error handler providers, so those fields
    // must be assigned above this statement.
    this.productDetailPresenterProvider =
        DoubleCheck.provider(
            ProductDetailPresenter_Factory.create(
                (Provider) productDetailModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ProductDetailActivity activity) {
    injectProductDetailActivity(activity);
  }

  // Sets the presenter, then the image loader. Calling it twice on one component gives both
  // activities the same cached presenter.
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, productDetailPresenterProvider.get());
    // A null image loader from AppComponent fails here with NullPointerException rather than
    // leaving the field unset.
    ProductDetailActivity_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Each setter rejects null at once with NullPointerException. build rejects a setter that was
  // never called with an IllegalStateException naming the missing type.
  private static final class Builder implements ProductDetailComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ProductDetailContract.View view;

    @Override
    public Builder view(ProductDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ProductDetailComponent build() {
      // The view is checked before appComponent, so if both are missing the error names the view
      // type.
      Preconditions.checkBuilderRequirement(view, ProductDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProductDetailComponent(this);
    }
  }

  // Adapts AppComponent.repositoryManager() to a Provider. It calls through on every get and turns
  // a null result into NullPointerException.
  private static class AppComponent_RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppComponent_RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The same adapter for the error handler, which only the presenter factory consumes.
  private static class AppComponent_RxErrorHandlerProvider
      implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppComponent_RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
