/*
 * Wires the internal document list fragment to its presenter, adapter and document list for the
 * lifetime of one component instance. The Builder takes a view and an AppComponent and creates a
 * fresh provides module. The constructor then runs initialize once to chain providers: repository
 * manager to model, module to list, list to adapter, and model, view, adapter and list to
 * presenter. inject pulls the presenter, adapter and list from those providers into the fragment.
 * Because the model, list, adapter and presenter providers are memoized, every injection through
 * one component instance shares the same objects.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.InternalDocumentListProvidesModule;
import com.weibo.wbalk.di.module.InternalDocumentListProvidesModule_ProvideHotPointAdapterFactory;
import com.weibo.wbalk.di.module.InternalDocumentListProvidesModule_ProvideInternalDocumentListFactory;
import com.weibo.wbalk.mvp.contract.InternalDocumentListContract;
import com.weibo.wbalk.mvp.model.InternalDocumentListModel;
import com.weibo.wbalk.mvp.model.InternalDocumentListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.InternalDocumentListPresenter;
import com.weibo.wbalk.mvp.presenter.InternalDocumentListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.InternalDocumentListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.InternalDocumentListFragment;
import com.weibo.wbalk.mvp.ui.fragment.InternalDocumentListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInternalDocumentListComponent implements InternalDocumentListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<InternalDocumentListModel> internalDocumentListModelProvider;

  private Provider<InternalDocumentListContract.View> viewProvider;

  private Provider<InternalDocumentListAdapter> provideHotPointAdapterProvider;

  // Single source of the document list: the adapter factory, the presenter factory and the
  // fragment all draw on this provider, so they see one list per component.
  private Provider<List<CaseArticle>> provideInternalDocumentListProvider;

  private Provider<InternalDocumentListPresenter> internalDocumentListPresenterProvider;

  private DaggerInternalDocumentListComponent(
      InternalDocumentListProvidesModule internalDocumentListProvidesModuleParam,
      AppComponent appComponentParam,
      InternalDocumentListContract.View viewParam) {

    initialize(internalDocumentListProvidesModuleParam, appComponentParam, viewParam);
  }

  public static InternalDocumentListComponent.Builder builder() {
    return new DaggerInternalDocumentListComponent.Builder();
  }

  // Only builds provider objects; no model, list, adapter or presenter exists until a provider's
  // get is first called, which happens in inject. Order matters because each factory captures the
  // provider fields already assigned: the list must come before the adapter, and all four before
  // the presenter, or a factory would capture null.
  @SuppressWarnings("unchecked")
  private void initialize(
      final InternalDocumentListProvidesModule internalDocumentListProvidesModuleParam,
      final AppComponent appComponentParam,
      final InternalDocumentListContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck builds the model on the first get and returns that same instance afterwards.
    this.internalDocumentListModelProvider =
        DoubleCheck.provider(
            InternalDocumentListModel_Factory.create(
                repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideInternalDocumentListProvider =
        DoubleCheck.provider(
            InternalDocumentListProvidesModule_ProvideInternalDocumentListFactory.create(
                internalDocumentListProvidesModuleParam));

    // Receives both the module and the memoized list provider, so the adapter wraps the same list
    // instance the presenter and fragment get.
    this.provideHotPointAdapterProvider =
        DoubleCheck.provider(
            InternalDocumentListProvidesModule_ProvideHotPointAdapterFactory.create(
                internalDocumentListProvidesModuleParam,
                provideInternalDocumentListProvider));

    // The raw Provider cast skips generic type checking when passing the model provider, which is
    // what the class-level warning suppressions cover.
    this.internalDocumentListPresenterProvider =
        DoubleCheck.provider(
            InternalDocumentListPresenter_Factory.create(
                (Provider) internalDocumentListModelProvider,
                viewProvider,
                provideHotPointAdapterProvider,
                provideInternalDocumentListProvider));

  }

  @Override
  public void inject(InternalDocumentListFragment fragment) {
    injectInternalDocumentListFragment(fragment);
  }

  private InternalDocumentListFragment injectInternalDocumentListFragment(
      InternalDocumentListFragment instance) {
    // The presenter goes into the base fragment's field, then the adapter and list into the
    // fragment's own fields; repeat calls return the memoized objects, not new ones.
    BaseFragment_MembersInjector.injectMPresenter(instance, internalDocumentListPresenterProvider.get());
    InternalDocumentListFragment_MembersInjector.injectInternalDocumentListAdapter(instance, provideHotPointAdapterProvider.get());
    InternalDocumentListFragment_MembersInjector.injectInternalDocumentList(instance, provideInternalDocumentListProvider.get());
    return instance;
  }

  private static final class Builder implements InternalDocumentListComponent.Builder {
    private AppComponent appComponent;

    private InternalDocumentListContract.View view;

    @Override
    public Builder view(InternalDocumentListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InternalDocumentListComponent build() {
      // If either setter was skipped, build throws IllegalStateException naming the missing type;
      // the two setters may be called in any order.
      Preconditions.checkBuilderRequirement(view, InternalDocumentListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a new module and component, so separate components never share the
      // memoized list, adapter or presenter.
      return new DaggerInternalDocumentListComponent(new InternalDocumentListProvidesModule(), appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent becomes a NullPointerException with this
      // message at the first get.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
