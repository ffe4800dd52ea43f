/*
 * Builds the hot boot header fragment's presenter, adapter and creative list from an app-wide
 * component and a view, and injects them into the fragment. The Builder takes the view and app
 * component and fills in the provides module, initialize creates the providers so that each one
 * exists before the factories that use it, and inject pulls cached values from them. The list
 * provider is cached, so the adapter built from it, the presenter and the fragment's creative list
 * field all refer to one list object.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.HotBootHeaderProvidesModule;
import com.weibo.wbalk.di.module.HotBootHeaderProvidesModule_ProvideBootHeaderAdapterFactory;
import com.weibo.wbalk.di.module.HotBootHeaderProvidesModule_ProvideBootHeaderFactory;
import com.weibo.wbalk.mvp.contract.HotBootHeaderContract;
import com.weibo.wbalk.mvp.model.HotBootHeaderModel;
import com.weibo.wbalk.mvp.model.HotBootHeaderModel_Factory;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.HotBootHeaderPresenter;
import com.weibo.wbalk.mvp.presenter.HotBootHeaderPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.HotBootHeaderAdapter;
import com.weibo.wbalk.mvp.ui.fragment.HotBootHeaderFragment;
import com.weibo.wbalk.mvp.ui.fragment.HotBootHeaderFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHotBootHeaderComponent implements HotBootHeaderComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HotBootHeaderModel> hotBootHeaderModelProvider;

  private Provider<HotBootHeaderContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Cached list shared by the adapter, the presenter and the fragment's creative list field.
  private Provider<List<Creative>> provideBootHeaderProvider;

  private Provider<HotBootHeaderAdapter> provideBootHeaderAdapterProvider;

  private Provider<HotBootHeaderPresenter> hotBootHeaderPresenterProvider;

  private DaggerHotBootHeaderComponent(Builder builder) {

    initialize(builder);

  }

  public static HotBootHeaderComponent.Builder builder() {
    return new Builder();
  }


  // Both app component providers are plain lookups, while every provider built on the module or on
  // the model is wrapped in DoubleCheck so that each object is created once per component.
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent);

    this.hotBootHeaderModelProvider = DoubleCheck.provider(HotBootHeaderModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(builder.appComponent);

    // Reads the list from the module instance that build stored on the builder; a null module here
    // would reach the factory unchanged.
    this.provideBootHeaderProvider = DoubleCheck.provider(HotBootHeaderProvidesModule_ProvideBootHeaderFactory.create(builder.hotBootHeaderProvidesModule));

    // The adapter factory takes the cached list provider, so the adapter's data and the list later
    // injected into the fragment are one object.
    this.provideBootHeaderAdapterProvider = DoubleCheck.provider(HotBootHeaderProvidesModule_ProvideBootHeaderAdapterFactory.create(builder.hotBootHeaderProvidesModule, provideBootHeaderProvider));

    // Presenter inputs are the model, the view, the error handler, the adapter and the list; the
    // raw Provider cast passes the model provider regardless of the generic type the factory
    // declares, under the class-level suppressions.
    this.hotBootHeaderPresenterProvider = DoubleCheck.provider(HotBootHeaderPresenter_Factory.create((Provider) hotBootHeaderModelProvider, viewProvider, rxErrorHandlerProvider, provideBootHeaderAdapterProvider, provideBootHeaderProvider));
  }

  @Override
  public void inject(HotBootHeaderFragment fragment) {
    injectHotBootHeaderFragment(fragment);
  }


  // Asking the presenter first already creates the list and the adapter through its factory; the
  // two later get calls then return those same cached objects.
  private HotBootHeaderFragment injectHotBootHeaderFragment(HotBootHeaderFragment hotBootHeaderFragment) {
    BaseFragment_MembersInjector.injectMPresenter(hotBootHeaderFragment, hotBootHeaderPresenterProvider.get());
    HotBootHeaderFragment_MembersInjector.injectHotBootHeaderAdapter(hotBootHeaderFragment, provideBootHeaderAdapterProvider.get());
    HotBootHeaderFragment_MembersInjector.injectCreativeList(hotBootHeaderFragment, provideBootHeaderProvider.get());
    return hotBootHeaderFragment;
  }

  private static final class Builder implements HotBootHeaderComponent.Builder {
    private HotBootHeaderContract.View view;

    private AppComponent appComponent;

    private HotBootHeaderProvidesModule hotBootHeaderProvidesModule;

    @Override
    public Builder view(HotBootHeaderContract.View view) {
      // Rejects a null view with a NullPointerException as soon as it is set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HotBootHeaderComponent build() {
      // Missing view or app component stops the build with an IllegalStateException that names the
      // type.
      Preconditions.checkBuilderRequirement(view, HotBootHeaderContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module is only created when still null, so repeated build calls on one builder reuse
      // the first module.
      if (hotBootHeaderProvidesModule == null) {
        this.hotBootHeaderProvidesModule = new HotBootHeaderProvidesModule();
      }
      return new DaggerHotBootHeaderComponent(this);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fetches the repository manager on every get without caching it.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Converts a null error handler from the app component into a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
