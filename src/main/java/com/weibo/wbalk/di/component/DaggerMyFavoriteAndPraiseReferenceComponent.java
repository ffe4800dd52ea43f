/*
 * Connects a favorite-and-praise reference fragment to its presenter, to one shared CaseReference
 * list, and to the CaseReferenceAdapter built over that list. The Builder collects the fragment's
 * view and the app-wide AppComponent. build() then creates a fresh provides-module and passes all
 * three to the constructor, which chains the providers in initialize(). Nothing is created up
 * front: each DoubleCheck provider builds its object on the first get() and returns that same
 * object afterwards. inject() is the entry point, and it fills the fragment's presenter, list and
 * adapter fields.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseReferenceProvidesModule;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseReferenceProvidesModule_ProvideMyFavoriteAndPraiseReferenceAdapterFactory;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseReferenceProvidesModule_ProvideReferenceListFactory;
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseReferenceContract;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseReferenceModel;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseReferenceModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseReferencePresenter;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseReferencePresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseReferenceFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseReferenceFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyFavoriteAndPraiseReferenceComponent implements MyFavoriteAndPraiseReferenceComponent {
  // This provider is not cached, so every get() asks the AppComponent again. The model provider
  // below calls it only while building its single model.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyFavoriteAndPraiseReferenceModel> myFavoriteAndPraiseReferenceModelProvider;

  private Provider<MyFavoriteAndPraiseReferenceContract.View> viewProvider;

  // This one cached list is handed to the adapter factory, to the presenter factory and to the
  // fragment, so all three receive the same List object.
  private Provider<List<CaseReference>> provideReferenceListProvider;

  private Provider<CaseReferenceAdapter> provideMyFavoriteAndPraiseReferenceAdapterProvider;

  private Provider<MyFavoriteAndPraiseReferencePresenter> myFavoriteAndPraiseReferencePresenterProvider;

  // The constructor is private, so instances come only from Builder.build(), which has already
  // rejected a missing view or AppComponent.
  private DaggerMyFavoriteAndPraiseReferenceComponent(MyFavoriteAndPraiseReferenceProvidesModule myFavoriteAndPraiseReferenceProvidesModuleParam,
      AppComponent appComponentParam, MyFavoriteAndPraiseReferenceContract.View viewParam) {
    initialize(myFavoriteAndPraiseReferenceProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyFavoriteAndPraiseReferenceComponent.Builder builder() {
    return new Builder();
  }

  // The assignment order matters because each provider is passed into factories created on later
  // lines. If the list provider were assigned after the adapter provider, the adapter factory
  // would capture a null provider.
  private void initialize(final MyFavoriteAndPraiseReferenceProvidesModule myFavoriteAndPraiseReferenceProvidesModuleParam,
      final AppComponent appComponentParam, final MyFavoriteAndPraiseReferenceContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.myFavoriteAndPraiseReferenceModelProvider = DoubleCheck.provider(MyFavoriteAndPraiseReferenceModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideReferenceListProvider = DoubleCheck
        .provider(MyFavoriteAndPraiseReferenceProvidesModule_ProvideReferenceListFactory.create(myFavoriteAndPraiseReferenceProvidesModuleParam));
    this.provideMyFavoriteAndPraiseReferenceAdapterProvider = DoubleCheck
        .provider(MyFavoriteAndPraiseReferenceProvidesModule_ProvideMyFavoriteAndPraiseReferenceAdapterFactory.create(myFavoriteAndPraiseReferenceProvidesModuleParam, provideReferenceListProvider));
    // The raw Provider casts pass the typed model and adapter providers to the presenter factory,
    // and the class-level unchecked/rawtypes suppression covers them.
    this.myFavoriteAndPraiseReferencePresenterProvider = DoubleCheck.provider(MyFavoriteAndPraiseReferencePresenter_Factory.create((Provider) myFavoriteAndPraiseReferenceModelProvider, viewProvider, (Provider) provideMyFavoriteAndPraiseReferenceAdapterProvider, provideReferenceListProvider));
  }

  @Override
  public void inject(MyFavoriteAndPraiseReferenceFragment myFavoriteAndPraiseReferenceFragment) {
    injectMyFavoriteAndPraiseReferenceFragment(myFavoriteAndPraiseReferenceFragment);
  }

  // All three providers are DoubleCheck, so the order of these get() calls changes only when
  // objects are first built, not which objects arrive. For example, injecting two fragments
  // through one component builds the model, list, adapter and presenter once each, and both
  // fragments share them.
  private MyFavoriteAndPraiseReferenceFragment injectMyFavoriteAndPraiseReferenceFragment(MyFavoriteAndPraiseReferenceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myFavoriteAndPraiseReferencePresenterProvider.get());
    MyFavoriteAndPraiseReferenceFragment_MembersInjector.injectReferenceList(instance, provideReferenceListProvider.get());
    MyFavoriteAndPraiseReferenceFragment_MembersInjector.injectReferenceAdapter(instance, provideMyFavoriteAndPraiseReferenceAdapterProvider.get());
    return instance;
  }

  // Both setters must be called before build(). The provides-module has no setter because build()
  // always makes a new one with its no-arg constructor.
  private static final class Builder implements MyFavoriteAndPraiseReferenceComponent.Builder {
    private MyFavoriteAndPraiseReferenceContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyFavoriteAndPraiseReferenceContract.View view) {
      // A null view throws NullPointerException here, at the caller, rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyFavoriteAndPraiseReferenceComponent build() {
      // If a setter was never called, its field is still null, and checkBuilderRequirement throws
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, MyFavoriteAndPraiseReferenceContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyFavoriteAndPraiseReferenceComponent(new MyFavoriteAndPraiseReferenceProvidesModule(), appComponent, view);
    }
  }

  // Adapts AppComponent.repositoryManager() to the Provider interface so the model factory can
  // depend on it like any other provider.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here with this message instead of reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
