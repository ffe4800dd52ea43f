/*
 * Wires the internal hot point list shown in a HotPointListInternalFragment. A new
 * HotPointListInternalProvidesModule supplies a List<HotPoint> and, from that list's provider, a
 * HotPointInternalAdapter. These feed the presenter along with the model and the view. inject
 * writes the presenter through the shared fragment injector, then sets the adapter and the list on
 * the fragment. The list, adapter, model and presenter are memoized per component, so the fragment
 * gets the same list instance that the adapter and presenter factories are served.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.HotPointListInternalProvidesModule;
import com.weibo.wbalk.di.module.HotPointListInternalProvidesModule_ProvideHotPointInternalAdapterFactory;
import com.weibo.wbalk.di.module.HotPointListInternalProvidesModule_ProvideHotPointListInternalFactory;
import com.weibo.wbalk.mvp.contract.HotPointListInternalContract;
import com.weibo.wbalk.mvp.model.HotPointListInternalModel;
import com.weibo.wbalk.mvp.model.HotPointListInternalModel_Factory;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.presenter.HotPointListInternalPresenter;
import com.weibo.wbalk.mvp.presenter.HotPointListInternalPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.HotPointInternalAdapter;
import com.weibo.wbalk.mvp.ui.fragment.HotPointListInternalFragment;
import com.weibo.wbalk.mvp.ui.fragment.HotPointListInternalFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * These warnings are suppressed for the raw Provider casts passed to the presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHotPointListInternalComponent implements HotPointListInternalComponent {
  private Provider<HotPointListInternalModel> hotPointListInternalModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HotPointListInternalContract.View> viewProvider;

  private Provider<List<HotPoint>> provideHotPointListInternalProvider;

  private Provider<HotPointInternalAdapter> provideHotPointInternalAdapterProvider;

  private Provider<HotPointListInternalPresenter> hotPointListInternalPresenterProvider;

  // The constructor only forwards to initialize; no AppComponent is kept, because nothing is
  // looked up from it when injecting.
  private DaggerHotPointListInternalComponent(
      HotPointListInternalProvidesModule hotPointListInternalProvidesModuleParam,
      AppComponent appComponentParam, HotPointListInternalContract.View viewParam) {

    initialize(hotPointListInternalProvidesModuleParam, appComponentParam, viewParam);
  }

  public static HotPointListInternalComponent.Builder builder() {
    return new Builder();
  }

  // Factories capture the provider fields at the time of the call. So the repository provider
  // precedes the model, the list precedes the adapter, and all of them precede the presenter; any
  // other order would pass null in.
  private void initialize(
      final HotPointListInternalProvidesModule hotPointListInternalProvidesModuleParam,
      final AppComponent appComponentParam, final HotPointListInternalContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.hotPointListInternalModelProvider = DoubleCheck.provider(HotPointListInternalModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideHotPointListInternalProvider = DoubleCheck.provider(HotPointListInternalProvidesModule_ProvideHotPointListInternalFactory.create(hotPointListInternalProvidesModuleParam));
    // The adapter is built from the memoized list provider, so the adapter's factory, the fragment
    // and the presenter are served one list per component.
    this.provideHotPointInternalAdapterProvider = DoubleCheck.provider(HotPointListInternalProvidesModule_ProvideHotPointInternalAdapterFactory.create(hotPointListInternalProvidesModuleParam, provideHotPointListInternalProvider));
    // The raw casts bridge the generic types of the model and adapter providers to the presenter
    // factory's parameters.
    this.hotPointListInternalPresenterProvider = DoubleCheck.provider(HotPointListInternalPresenter_Factory.create((Provider) hotPointListInternalModelProvider, viewProvider, (Provider) provideHotPointInternalAdapterProvider, provideHotPointListInternalProvider));
  }

  @Override
  public void inject(HotPointListInternalFragment fragment) {
    injectHotPointListInternalFragment(fragment);
  }

  // The presenter goes through the fragment base injector, and the adapter and list through this
  // fragment's own injector. Since each provider is memoized, calling inject twice on one
  // component reuses all three objects.
  private HotPointListInternalFragment injectHotPointListInternalFragment(
      HotPointListInternalFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, hotPointListInternalPresenterProvider.get());
    HotPointListInternalFragment_MembersInjector.injectHotPointInternalAdapter(instance, provideHotPointInternalAdapterProvider.get());
    HotPointListInternalFragment_MembersInjector.injectHotPointList(instance, provideHotPointListInternalProvider.get());
    return instance;
  }

  // Both setters throw NullPointerException on null, and build throws IllegalStateException when
  // either was never set. The module is never taken from the caller.
  private static final class Builder implements HotPointListInternalComponent.Builder {
    private HotPointListInternalContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HotPointListInternalContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HotPointListInternalComponent build() {
      Preconditions.checkBuilderRequirement(view, HotPointListInternalContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A fresh module is made on each build, so two components never share a list or adapter.
      return new DaggerHotPointListInternalComponent(new HotPointListInternalProvidesModule(), appComponent, view);
    }
  }

  // Asks the AppComponent for the repository manager on every get, with no caching, and throws
  // NullPointerException if it returns null.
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
