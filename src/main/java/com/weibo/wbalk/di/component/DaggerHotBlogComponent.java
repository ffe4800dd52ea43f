/*
 * Builds the hot blog fragment's presenter, adapter and creative list from an app-wide component
 * and a view, then injects all three into the fragment. The Builder collects the view and app
 * component and supplies the provides module; initialize wires providers in dependency order;
 * inject reads their cached results. Since each scoped provider keeps its first result, the
 * adapter, the presenter and the fragment hold the same list, and the presenter and the fragment
 * hold the same adapter.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.HotBlogProvidesModule;
import com.weibo.wbalk.di.module.HotBlogProvidesModule_ProvideHotBlogAdapterFactory;
import com.weibo.wbalk.di.module.HotBlogProvidesModule_ProvideHotBlogListFactory;
import com.weibo.wbalk.mvp.contract.HotBlogContract;
import com.weibo.wbalk.mvp.model.HotBlogModel;
import com.weibo.wbalk.mvp.model.HotBlogModel_Factory;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.HotBlogPresenter;
import com.weibo.wbalk.mvp.presenter.HotBlogPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.HotBlogAdapter;
import com.weibo.wbalk.mvp.ui.fragment.HotBlogFragment;
import com.weibo.wbalk.mvp.ui.fragment.HotBlogFragment_MembersInjector;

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
public final class DaggerHotBlogComponent implements HotBlogComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HotBlogModel> hotBlogModelProvider;

  private Provider<HotBlogContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Single list per component, fed to the adapter factory, the presenter factory and the fragment.
  private Provider<List<Creative>> provideHotBlogListProvider;

  private Provider<HotBlogAdapter> provideHotBlogAdapterProvider;

  private Provider<HotBlogPresenter> hotBlogPresenterProvider;

  private DaggerHotBlogComponent(Builder builder) {

    initialize(builder);

  }

  public static HotBlogComponent.Builder builder() {
    return new Builder();
  }


  // Order matters: the list provider must exist before the adapter and presenter factories capture
  // it, and the adapter provider before the presenter factory, or those factories would receive
  // null.
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent);

    this.hotBlogModelProvider = DoubleCheck.provider(HotBlogModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(builder.appComponent);

    // The module passed here is the instance build stored on the builder, so the list comes from
    // that module.
    this.provideHotBlogListProvider = DoubleCheck.provider(HotBlogProvidesModule_ProvideHotBlogListFactory.create(builder.hotBlogProvidesModule));

    // Built from the cached list provider, so the adapter is backed by the very list the fragment
    // later receives.
    this.provideHotBlogAdapterProvider = DoubleCheck.provider(HotBlogProvidesModule_ProvideHotBlogAdapterFactory.create(builder.hotBlogProvidesModule, provideHotBlogListProvider));

    // The raw Provider cast lets the model provider be passed whatever generic type the presenter
    // factory declares; the unchecked and rawtypes suppressions cover it.
    this.hotBlogPresenterProvider = DoubleCheck.provider(HotBlogPresenter_Factory.create((Provider) hotBlogModelProvider, viewProvider, rxErrorHandlerProvider, provideHotBlogAdapterProvider, provideHotBlogListProvider));
  }

  @Override
  public void inject(HotBlogFragment fragment) {
    injectHotBlogFragment(fragment);
  }


  // Each provider is cached, so the call order here changes nothing about which objects are handed
  // out, and a second fragment injected through this component receives the same presenter,
  // adapter and list.
  private HotBlogFragment injectHotBlogFragment(HotBlogFragment hotBlogFragment) {
    BaseFragment_MembersInjector.injectMPresenter(hotBlogFragment, hotBlogPresenterProvider.get());
    HotBlogFragment_MembersInjector.injectHotBlogAdapter(hotBlogFragment, provideHotBlogAdapterProvider.get());
    HotBlogFragment_MembersInjector.injectHotBlogList(hotBlogFragment, provideHotBlogListProvider.get());
    return hotBlogFragment;
  }

  private static final class Builder implements HotBlogComponent.Builder {
    private HotBlogContract.View view;

    private AppComponent appComponent;

    private HotBlogProvidesModule hotBlogProvidesModule;

    @Override
    public Builder view(HotBlogContract.View view) {
      // A null view is rejected immediately with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HotBlogComponent build() {
      // Throws IllegalStateException if view or appComponent was never set, before the module
      // default or any wiring happens.
      Preconditions.checkBuilderRequirement(view, HotBlogContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // No setter in this builder assigns the module, so the first build creates one; calling
      // build again on the same builder reuses it, and both components then share that module
      // instance.
      if (hotBlogProvidesModule == null) {
        this.hotBlogProvidesModule = new HotBlogProvidesModule();
      }
      return new DaggerHotBlogComponent(this);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Looks up the repository manager on each get; only the model's DoubleCheck wrapper makes this
     * a single lookup.
     */
    @Override
    public IRepositoryManager get() {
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
      // A null error handler from the app component is turned into a NullPointerException carrying
      // this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
