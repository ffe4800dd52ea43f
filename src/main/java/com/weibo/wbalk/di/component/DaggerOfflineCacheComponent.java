/*
 * Wires the offline cache screen. A cached model built from AppComponent's repository manager,
 * together with the view and AppComponent's error handler, feeds a cached presenter, and a
 * separate cached adapter is built with no inputs. inject sets the presenter and the adapter on
 * the activity independently, because the presenter is not given the adapter. The builder requires
 * both the view and AppComponent, and build() creates the component whose initialize fills each
 * provider before injection.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.OfflineCacheModule_ProvideAdapterFactory;
import com.weibo.wbalk.mvp.contract.OfflineCacheContract;
import com.weibo.wbalk.mvp.model.OfflineCacheModel;
import com.weibo.wbalk.mvp.model.OfflineCacheModel_Factory;
import com.weibo.wbalk.mvp.presenter.OfflineCachePresenter;
import com.weibo.wbalk.mvp.presenter.OfflineCachePresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.OfflineCacheActivity;
import com.weibo.wbalk.mvp.ui.activity.OfflineCacheActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.OfflineCacheAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerOfflineCacheComponent implements OfflineCacheComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<OfflineCacheModel> offlineCacheModelProvider;

  private Provider<OfflineCacheContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<OfflineCachePresenter> offlineCachePresenterProvider;

  // This adapter shares no list with the presenter and is handed only to the activity.
  private Provider<OfflineCacheAdapter> provideAdapterProvider;

  // Private; reached only through build(), after both inputs are known to be non-null.
  private DaggerOfflineCacheComponent(
      AppComponent appComponentParam, OfflineCacheContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static OfflineCacheComponent.Builder builder() {
    return new DaggerOfflineCacheComponent.Builder();
  }

  // The presenter chain is set up in dependency order. The adapter provider comes last because
  // nothing here depends on it, so its position does not affect any other provider.
  private void initialize(
      final AppComponent appComponentParam, final OfflineCacheContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);

    this.offlineCacheModelProvider =
        DoubleCheck.provider(OfflineCacheModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // The raw cast lets the concrete model provider fill the presenter factory's Provider
    // parameter. The suppressed unchecked warning stems from this.
    this.offlineCachePresenterProvider =
        DoubleCheck.provider(
            OfflineCachePresenter_Factory.create(
                (Provider) offlineCacheModelProvider, viewProvider, rxErrorHandlerProvider));

    // The adapter factory takes neither a module instance nor other providers, so the adapter is
    // built from nothing this component holds. DoubleCheck keeps it to one adapter per component.
    this.provideAdapterProvider =
        DoubleCheck.provider(OfflineCacheModule_ProvideAdapterFactory.create());
  }

  @Override
  public void inject(OfflineCacheActivity activity) {
    injectOfflineCacheActivity(activity);
  }

  // Presenter and adapter come from unrelated providers, so their order here has no effect. Each
  // get creates its object on the first call and returns the cached one afterwards.
  private OfflineCacheActivity injectOfflineCacheActivity(OfflineCacheActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, offlineCachePresenterProvider.get());
    OfflineCacheActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  // No module setter exists because the adapter factory is called without a module instance.
  private static final class Builder implements OfflineCacheComponent.Builder {
    private OfflineCacheContract.View view;

    private AppComponent appComponent;

    @Override
    public DaggerOfflineCacheComponent.Builder view(OfflineCacheContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerOfflineCacheComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OfflineCacheComponent build() {
      // Either missing input makes build() throw IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, OfflineCacheContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOfflineCacheComponent(appComponent, view);
    }
  }

  // Fetches the repository manager from AppComponent on each get. Caching happens only in the
  // model provider that wraps it.
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The error handler is fetched the same way. Since the presenter is cached, the fetch happens
  // once per component when the presenter is first built.
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
