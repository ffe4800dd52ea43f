/*
 * Wires the creative blog list fragment. build() supplies a fresh CreativeBlogListProvidesModule
 * together with the checked view and AppComponent. initialize() builds providers for the model, a
 * list of Creative, an adapter fed by that list, and a presenter that receives the model, view,
 * error handler, adapter and list. The model, list, adapter and presenter providers are wrapped in
 * DoubleCheck, so within one component the presenter and the fragment are handed the very same
 * adapter and list objects. Injection then fills the fragment's presenter, error handler, adapter
 * and list fields.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.CreativeBlogListProvidesModule;
import com.weibo.wbalk.di.module.CreativeBlogListProvidesModule_ProvideCreativeBlogListAdapterFactory;
import com.weibo.wbalk.di.module.CreativeBlogListProvidesModule_ProvideCreativeBlogListListFactory;
import com.weibo.wbalk.mvp.contract.CreativeBlogListContract;
import com.weibo.wbalk.mvp.model.CreativeBlogListModel;
import com.weibo.wbalk.mvp.model.CreativeBlogListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.CreativeBlogListPresenter;
import com.weibo.wbalk.mvp.presenter.CreativeBlogListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogListFragment_MembersInjector;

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
public final class DaggerCreativeBlogListComponent implements CreativeBlogListComponent {
  private Provider<CreativeBlogListModel> creativeBlogListModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CreativeBlogListContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<List<Creative>> provideCreativeBlogListListProvider;

  private Provider<CreativeBlogListAdapter> provideCreativeBlogListAdapterProvider;

  private Provider<CreativeBlogListPresenter> creativeBlogListPresenterProvider;

  // Kept only so that injection can fetch the fragment's error handler directly from the
  // AppComponent, separately from rxErrorHandlerProvider.
  private final AppComponent appComponent;

  private DaggerCreativeBlogListComponent(CreativeBlogListProvidesModule creativeBlogListProvidesModuleParam, AppComponent appComponentParam, CreativeBlogListContract.View viewParam) {
    this.appComponent = appComponentParam;

    initialize(creativeBlogListProvidesModuleParam, appComponentParam, viewParam);
  }

  public static CreativeBlogListComponent.Builder builder() {
    return new DaggerCreativeBlogListComponent.Builder();
  }

  // The list provider must be assigned before the adapter and presenter providers, because both
  // factories capture it when created. Assigning it later would hand them a null provider.
  private void initialize(final CreativeBlogListProvidesModule creativeBlogListProvidesModuleParam,
                          final AppComponent appComponentParam, final CreativeBlogListContract.View viewParam) {

    this.creativeBlogListModelProvider = DoubleCheck.provider(CreativeBlogListModel_Factory.create(
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam)));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // Caching the list gives the adapter, presenter and fragment one shared instance, so a change
    // to it made through any one of them is visible to the others.
    this.provideCreativeBlogListListProvider = DoubleCheck.provider(CreativeBlogListProvidesModule_ProvideCreativeBlogListListFactory.create(creativeBlogListProvidesModuleParam));
    this.provideCreativeBlogListAdapterProvider = DoubleCheck.provider(CreativeBlogListProvidesModule_ProvideCreativeBlogListAdapterFactory.create(creativeBlogListProvidesModuleParam, provideCreativeBlogListListProvider));
    // The model provider is passed through a raw Provider cast to match the presenter factory's
    // parameter. The list provider is passed as well as the adapter provider, so the presenter
    // gets both.
    this.creativeBlogListPresenterProvider = DoubleCheck.provider(CreativeBlogListPresenter_Factory.create(
        (Provider) creativeBlogListModelProvider, viewProvider, rxErrorHandlerProvider, provideCreativeBlogListAdapterProvider, provideCreativeBlogListListProvider));
  }

  @Override
  public void inject(CreativeBlogListFragment fragment) {
    injectCreativeBlogListFragment(fragment);
  }

  private CreativeBlogListFragment injectCreativeBlogListFragment(CreativeBlogListFragment instance) {
    // The presenter is created first. Its construction already calls get() on the adapter and list
    // providers, so those cached objects exist before the lines below.
    BaseFragment_MembersInjector.injectMPresenter(instance, creativeBlogListPresenterProvider.get());
    // Reads the error handler straight from the AppComponent on each injection, and throws
    // NullPointerException with this message if it is null.
    CreativeBlogListFragment_MembersInjector.injectMRxErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    // Returns the adapter the presenter already holds. For example, on a fresh component the
    // presenter's construction created the adapter once, and this get() yields that same object.
    CreativeBlogListFragment_MembersInjector.injectCreativeBlogListAdapter(instance, provideCreativeBlogListAdapterProvider.get());
    CreativeBlogListFragment_MembersInjector.injectCreativeBlogList(instance, provideCreativeBlogListListProvider.get());
    return instance;
  }

  private static final class Builder implements CreativeBlogListComponent.Builder {
    private CreativeBlogListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CreativeBlogListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CreativeBlogListComponent build() {
      // A missing view or AppComponent makes build() throw IllegalStateException naming the absent
      // type.
      Preconditions.checkBuilderRequirement(view, CreativeBlogListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new module on each build() means every component, and so every fragment injected through
      // its own component, gets its own list and adapter.
      return new DaggerCreativeBlogListComponent(new CreativeBlogListProvidesModule(), appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queried on each get() with no caching; a null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same per-call lookup and null check, applied to the error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
