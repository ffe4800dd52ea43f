/*
 * Wires the hot point list screen: a HotPointListActivity receives a presenter, a HotPointAdapter
 * and a List<HotPoint>. A new HotPointListProvidesModule supplies the list, and builds the adapter
 * from the list provider. The presenter is built from the model, the view, the adapter provider
 * and the list provider. The list, adapter, model and presenter are each memoized per component,
 * so the list instance reaching the activity is the one served to the adapter's factory and the
 * presenter's factory.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.HotPointListProvidesModule;
import com.weibo.wbalk.di.module.HotPointListProvidesModule_ProvideHotPointAdapterFactory;
import com.weibo.wbalk.di.module.HotPointListProvidesModule_ProvideHotPointListFactory;
import com.weibo.wbalk.mvp.contract.HotPointListContract;
import com.weibo.wbalk.mvp.model.HotPointListModel;
import com.weibo.wbalk.mvp.model.HotPointListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.presenter.HotPointListPresenter;
import com.weibo.wbalk.mvp.presenter.HotPointListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.HotPointListActivity;
import com.weibo.wbalk.mvp.ui.activity.HotPointListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.HotPointAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * These warnings are suppressed for the raw casts on the model and adapter providers in
 * initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHotPointListComponent implements HotPointListComponent {
  private Provider<HotPointListModel> hotPointListModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HotPointListContract.View> viewProvider;

  private Provider<List<HotPoint>> provideHotPointListProvider;

  private Provider<HotPointAdapter> provideHotPointAdapterProvider;

  private Provider<HotPointListPresenter> hotPointListPresenterProvider;

  private DaggerHotPointListComponent(HotPointListProvidesModule hotPointListProvidesModuleParam,
      AppComponent appComponentParam, HotPointListContract.View viewParam) {

    initialize(hotPointListProvidesModuleParam, appComponentParam, viewParam);
  }

  public static HotPointListComponent.Builder builder() {
    return new Builder();
  }

  // The order of assignment is required: the list provider has to exist before the adapter
  // provider is built from it. Both, and the model provider, must exist before the presenter
  // provider, because each factory captures the field's current value.
  private void initialize(final HotPointListProvidesModule hotPointListProvidesModuleParam,
      final AppComponent appComponentParam, final HotPointListContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.hotPointListModelProvider = DoubleCheck.provider(HotPointListModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideHotPointListProvider = DoubleCheck.provider(HotPointListProvidesModule_ProvideHotPointListFactory.create(hotPointListProvidesModuleParam));
    // The adapter gets the memoized list provider rather than the module directly. So any list it
    // obtains is the same object the activity and presenter receive.
    this.provideHotPointAdapterProvider = DoubleCheck.provider(HotPointListProvidesModule_ProvideHotPointAdapterFactory.create(hotPointListProvidesModuleParam, provideHotPointListProvider));
    // The raw casts let the model and adapter providers match the presenter factory's declared
    // parameter types.
    this.hotPointListPresenterProvider = DoubleCheck.provider(HotPointListPresenter_Factory.create((Provider) hotPointListModelProvider, viewProvider, (Provider) provideHotPointAdapterProvider, provideHotPointListProvider));
  }

  @Override
  public void inject(HotPointListActivity listActivity) {
    injectHotPointListActivity(listActivity);
  }

  private HotPointListActivity injectHotPointListActivity(HotPointListActivity instance) {
    // After the first call, each of these get calls returns its cached instance. Injecting two
    // activities with one component would therefore share the presenter, adapter and list between
    // them.
    BaseActivity_MembersInjector.injectMPresenter(instance, hotPointListPresenterProvider.get());
    HotPointListActivity_MembersInjector.injectHotPointAdapter(instance, provideHotPointAdapterProvider.get());
    HotPointListActivity_MembersInjector.injectHotPointList(instance, provideHotPointListProvider.get());
    return instance;
  }

  // There is no setter for the module; only the view and the AppComponent are supplied, and both
  // are required.
  private static final class Builder implements HotPointListComponent.Builder {
    private HotPointListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HotPointListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HotPointListComponent build() {
      Preconditions.checkBuilderRequirement(view, HotPointListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build makes its own HotPointListProvidesModule, so separate components never share
      // list or adapter instances.
      return new DaggerHotPointListComponent(new HotPointListProvidesModule(), appComponent, view);
    }
  }

  // Fetches the repository manager from the AppComponent on each get, with no caching. A null
  // result throws NullPointerException.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
