/*
 * Wires MyDownloadProductFragment to its presenter, product adapter and product list. The builder
 * gathers a view and the app-level component, initialize links them into providers, and inject
 * sets the fragment's members. The model, list, adapter and presenter are memoized per component,
 * so one product list object is shared by the fragment, the adapter and the presenter, and a
 * change through one is seen by the others.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyDownloadProductProvidesModule;
import com.weibo.wbalk.di.module.MyDownloadProductProvidesModule_ProvideMyDownLoadProductAdapterFactory;
import com.weibo.wbalk.di.module.MyDownloadProductProvidesModule_ProvideProductListFactory;
import com.weibo.wbalk.mvp.contract.MyDownloadProductContract;
import com.weibo.wbalk.mvp.model.MyDownloadProductModel;
import com.weibo.wbalk.mvp.model.MyDownloadProductModel_Factory;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.mvp.presenter.MyDownloadProductPresenter;
import com.weibo.wbalk.mvp.presenter.MyDownloadProductPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.ProductAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadProductFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadProductFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyDownloadProductComponent implements MyDownloadProductComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyDownloadProductModel> myDownloadProductModelProvider;

  private Provider<com.weibo.wbalk.mvp.contract.MyDownloadProductContract.View> viewProvider;

  // Memoized per component; the same list goes to the adapter, the presenter and the fragment.
  private Provider<List<ProductsInfo>> provideProductListProvider;

  private Provider<ProductAdapter> provideMyDownLoadProductAdapterProvider;

  private Provider<MyDownloadProductPresenter> myDownloadProductPresenterProvider;

  // Only Builder.build() calls this, after checking view and appComponent.
  private DaggerMyDownloadProductComponent(MyDownloadProductProvidesModule myDownloadProductProvidesModuleParam, AppComponent appComponentParam, MyDownloadProductContract.View viewParam) {
    initialize(myDownloadProductProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyDownloadProductComponent.Builder builder() {
    return new Builder();
  }

  // Providers are assigned in dependency order; the adapter line needs the list provider and the
  // presenter line needs all four before it.
  private void initialize(final MyDownloadProductProvidesModule myDownloadProductProvidesModuleParam, final AppComponent appComponentParam, final MyDownloadProductContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck keeps the first model built, so repositoryManager() is asked for once per
    // component.
    this.myDownloadProductModelProvider = DoubleCheck.provider(MyDownloadProductModel_Factory.create(repositoryManagerProvider));
    // Wraps the builder's view; every get() yields that one object.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideProductListProvider = DoubleCheck.provider(MyDownloadProductProvidesModule_ProvideProductListFactory.create(myDownloadProductProvidesModuleParam));
    // Uses the memoized list provider, so the adapter and fragment end up holding the same list.
    this.provideMyDownLoadProductAdapterProvider = DoubleCheck.provider(MyDownloadProductProvidesModule_ProvideMyDownLoadProductAdapterFactory.create(myDownloadProductProvidesModuleParam, provideProductListProvider));
    // The raw cast adapts the model provider to the presenter factory's parameter type under the
    // class-level suppression.
    this.myDownloadProductPresenterProvider = DoubleCheck.provider(MyDownloadProductPresenter_Factory.create((Provider) myDownloadProductModelProvider, viewProvider, provideMyDownLoadProductAdapterProvider, provideProductListProvider));
  }

  @Override
  public void inject(MyDownloadProductFragment fragmentParam) {
    injectMyDownloadProductFragment(fragmentParam);
  }

  // Fetching the presenter builds the adapter and list as a side effect; the next two gets return
  // those same cached instances, and repeat injections from this component reuse all three.
  private MyDownloadProductFragment injectMyDownloadProductFragment(MyDownloadProductFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myDownloadProductPresenterProvider.get());
    MyDownloadProductFragment_MembersInjector.injectProductAdapter(instance, provideMyDownLoadProductAdapterProvider.get());
    MyDownloadProductFragment_MembersInjector.injectProductList(instance, provideProductListProvider.get());
    return instance;
  }

  private static final class Builder implements MyDownloadProductComponent.Builder {
    private MyDownloadProductContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyDownloadProductContract.View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Fails fast if either required input was never supplied; the module is instantiated here
     * since the builder takes none.
     */
    @Override
    public MyDownloadProductComponent build() {
      Preconditions.checkBuilderRequirement(view, MyDownloadProductContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyDownloadProductComponent(new MyDownloadProductProvidesModule(), appComponent, view);
    }
  }

  // Exposes the app component's repositoryManager() as a Provider without caching it.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager into an immediate NullPointerException.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
