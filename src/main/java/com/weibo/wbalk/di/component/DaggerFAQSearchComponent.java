/*
 * Wires the FAQ search screen together with Dagger. A builder collects the view and the app-wide
 * AppComponent, and the private constructor then builds a chain of providers once. inject() fills
 * the activity's presenter, adapter and list fields from those providers. The model, list, adapter
 * and presenter providers are memoized, so within one component instance every get returns the
 * same object, and the presenter, the adapter and the activity are all handed one shared FAQ list.
 * A newly built component yields a fresh set of these objects.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.FAQSearchProvidesModule;
import com.weibo.wbalk.di.module.FAQSearchProvidesModule_ProvideFAQSearchFactory;
import com.weibo.wbalk.di.module.FAQSearchProvidesModule_ProvideHotPointAdapterFactory;
import com.weibo.wbalk.mvp.contract.FAQSearchContract;
import com.weibo.wbalk.mvp.model.FAQSearchModel;
import com.weibo.wbalk.mvp.model.FAQSearchModel_Factory;
import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.presenter.FAQSearchPresenter;
import com.weibo.wbalk.mvp.presenter.FAQSearchPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.FAQSearchActivity;
import com.weibo.wbalk.mvp.ui.activity.FAQSearchActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.FAQSearchAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFAQSearchComponent implements FAQSearchComponent {
  // Every provider field is assigned once, inside initialize, before any inject call can reach it,
  // and none is reassigned afterwards.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FAQSearchModel> fAQSearchModelProvider;

  private Provider<FAQSearchContract.View> viewProvider;

  private Provider<List<FAQ>> provideFAQSearchProvider;

  private Provider<FAQSearchAdapter> provideHotPointAdapterProvider;

  private Provider<FAQSearchPresenter> fAQSearchPresenterProvider;

  // Private, so instances only come from Builder.build, which has already rejected a missing view
  // or AppComponent.
  private DaggerFAQSearchComponent(FAQSearchProvidesModule faQSearchProvidesModuleParam,
      AppComponent appComponentParam,
      FAQSearchContract.View viewParam) {

    initialize(faQSearchProvidesModuleParam, appComponentParam, viewParam);

  }

  public static FAQSearchComponent.Builder builder() {
    return new DaggerFAQSearchComponent.Builder();
  }

  private void initialize(final FAQSearchProvidesModule faQSearchProvidesModuleParam,
      final AppComponent appComponentParam, final FAQSearchContract.View viewParam) {

    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);

    // DoubleCheck memoizes the factory. The first get builds the model, and only then is
    // AppComponent asked for the repository manager. Later gets return that same model.
    this.fAQSearchModelProvider = DoubleCheck.provider(FAQSearchModel_Factory.create(repositoryManagerProvider));

    // Wraps the view as a fixed-value provider, so every get returns the exact object given to the
    // builder.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.provideFAQSearchProvider = DoubleCheck.provider(FAQSearchProvidesModule_ProvideFAQSearchFactory.create(faQSearchProvidesModuleParam));

    // Must follow the list provider's assignment. The factory captures the provider reference
    // right now, so putting this line first would give it null. As written, the adapter is built
    // from the same memoized list.
    this.provideHotPointAdapterProvider = DoubleCheck.provider(FAQSearchProvidesModule_ProvideHotPointAdapterFactory.create(faQSearchProvidesModuleParam, provideFAQSearchProvider));

    // The raw (Provider) cast drops the model provider's type argument, which is why the class
    // suppresses rawtypes and unchecked warnings.
    this.fAQSearchPresenterProvider = DoubleCheck.provider(FAQSearchPresenter_Factory.create((Provider) fAQSearchModelProvider, viewProvider, provideHotPointAdapterProvider, provideFAQSearchProvider));
  }

  @Override
  public void inject(FAQSearchActivity activity) {
    injectFAQSearchActivity(activity);
  }

  private FAQSearchActivity injectFAQSearchActivity(FAQSearchActivity instance) {
    // Getting the presenter first builds the adapter and the list through their memoized
    // providers. The two gets that follow return those same instances, so the activity's fields
    // and the presenter share them.
    BaseActivity_MembersInjector.injectMPresenter(instance, fAQSearchPresenterProvider.get());
    FAQSearchActivity_MembersInjector.injectSearchAdapter(instance, provideHotPointAdapterProvider.get())
    ;
    FAQSearchActivity_MembersInjector.injectSearchList(instance, provideFAQSearchProvider.get());
    return instance;
  }

  private static final class Builder implements FAQSearchComponent.Builder {
    private FAQSearchContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FAQSearchContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FAQSearchComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called. The setters
      // already turn a null argument into a NullPointerException, and calling a setter twice keeps
      // the last value.
      Preconditions.checkBuilderRequirement(view, FAQSearchContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new FAQSearchProvidesModule is made with its no-argument constructor, and the builder
      // offers no way to pass one in.
      return new DaggerFAQSearchComponent(new FAQSearchProvidesModule(), appComponent, view);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // AppComponent is asked on each get and nothing is cached here. A null result becomes a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
