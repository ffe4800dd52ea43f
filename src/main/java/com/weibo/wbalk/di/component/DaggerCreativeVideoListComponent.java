/*
 * Wires the creative video list fragment. build() adds a fresh CreativeVideoListProvidesModule to
 * the checked view and AppComponent. initialize() then builds cached providers for the model, a
 * list of Creative, an adapter built over that list, and a presenter that takes the model, view,
 * error handler, adapter and list. Because these providers are wrapped in DoubleCheck, the
 * presenter and the fragment receive the same adapter and list objects from one component.
 * Injection sets the fragment's presenter, adapter and list fields, in that order.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.CreativeVideoListProvidesModule;
import com.weibo.wbalk.di.module.CreativeVideoListProvidesModule_ProvideCreativeVideoListAdapterFactory;
import com.weibo.wbalk.di.module.CreativeVideoListProvidesModule_ProvideCreativeVideoListListFactory;
import com.weibo.wbalk.mvp.contract.CreativeVideoListContract;
import com.weibo.wbalk.mvp.model.CreativeVideoListModel;
import com.weibo.wbalk.mvp.model.CreativeVideoListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.CreativeVideoListPresenter;
import com.weibo.wbalk.mvp.presenter.CreativeVideoListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.CreativeVideoListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.CreativeVideoListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeVideoListFragment_MembersInjector;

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
public final class DaggerCreativeVideoListComponent implements CreativeVideoListComponent {
  private Provider<CreativeVideoListModel> creativeVideoListModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CreativeVideoListContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Cached, so the adapter, presenter and fragment share one list instance, and a change through
  // any of them is seen by the others.
  private Provider<List<Creative>> provideCreativeVideoListListProvider;

  private Provider<CreativeVideoListAdapter> provideCreativeVideoListAdapterProvider;

  private Provider<CreativeVideoListPresenter> creativeVideoListPresenterProvider;

  // Unlike the blog list component, no AppComponent field is kept, because this fragment receives
  // no error handler directly.
  private DaggerCreativeVideoListComponent(CreativeVideoListProvidesModule creativeVideoListProvidesModuleParam, AppComponent appComponentParam, CreativeVideoListContract.View viewParam) {

    initialize(creativeVideoListProvidesModuleParam, appComponentParam, viewParam);
  }

  public static CreativeVideoListComponent.Builder builder() {
    return new DaggerCreativeVideoListComponent.Builder();
  }

  private void initialize(final CreativeVideoListProvidesModule creativeVideoListProvidesModuleParam,
                          final AppComponent appComponentParam, final CreativeVideoListContract.View viewParam) {

    // The repository-manager provider is created inline as the model factory's argument and stored
    // in its field at the same time.
    this.creativeVideoListModelProvider = DoubleCheck.provider(CreativeVideoListModel_Factory.create(
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam)));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // Assigned before the adapter and presenter providers, because both factories capture it when
    // created; a later assignment would leave them holding null.
    this.provideCreativeVideoListListProvider = DoubleCheck.provider(CreativeVideoListProvidesModule_ProvideCreativeVideoListListFactory.create(creativeVideoListProvidesModuleParam));
    this.provideCreativeVideoListAdapterProvider = DoubleCheck.provider(CreativeVideoListProvidesModule_ProvideCreativeVideoListAdapterFactory.create(creativeVideoListProvidesModuleParam, provideCreativeVideoListListProvider));
    // The model provider is passed through a raw Provider cast to fit the presenter factory's
    // parameter.
    this.creativeVideoListPresenterProvider = DoubleCheck.provider(CreativeVideoListPresenter_Factory.create(
        (Provider) creativeVideoListModelProvider, viewProvider, rxErrorHandlerProvider, provideCreativeVideoListAdapterProvider, provideCreativeVideoListListProvider));
  }

  @Override
  public void inject(CreativeVideoListFragment fragment) {
    injectCreativeVideoListFragment(fragment);
  }

  private CreativeVideoListFragment injectCreativeVideoListFragment(CreativeVideoListFragment instance) {
    // Creating the presenter first calls get() on the adapter and list providers, so the cached
    // instances exist before the next two lines.
    BaseFragment_MembersInjector.injectMPresenter(instance, creativeVideoListPresenterProvider.get());
    // Returns the adapter the presenter already holds. For example, a second inject() on the same
    // component yields that same adapter again.
    CreativeVideoListFragment_MembersInjector.injectCreativeVideoListAdapter(instance, provideCreativeVideoListAdapterProvider.get());
    CreativeVideoListFragment_MembersInjector.injectCreativeVideoList(instance, provideCreativeVideoListListProvider.get());
    return instance;
  }

  private static final class Builder implements CreativeVideoListComponent.Builder {
    private CreativeVideoListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CreativeVideoListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CreativeVideoListComponent build() {
      // A missing view or AppComponent makes build() throw IllegalStateException naming the absent
      // type.
      Preconditions.checkBuilderRequirement(view, CreativeVideoListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() gets a new module, so separate components never share a list or adapter.
      return new DaggerCreativeVideoListComponent(new CreativeVideoListProvidesModule(), appComponent, view);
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
      // Same uncached lookup and null check, applied to the error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
