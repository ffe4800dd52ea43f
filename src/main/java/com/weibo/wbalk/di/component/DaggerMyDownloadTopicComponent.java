/*
 * Wires MyDownloadTopicFragment to its presenter, topic adapter and topic list. A view and the
 * app-level component enter through the builder, initialize builds a chain of providers from them,
 * and inject assigns the fragment's members. Model, list, adapter and presenter are each created
 * once per component, so the fragment, adapter and presenter share one topic list object.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyDownloadTopicProvidesModule;
import com.weibo.wbalk.di.module.MyDownloadTopicProvidesModule_ProvideMyDownloadTopicAdapterFactory;
import com.weibo.wbalk.di.module.MyDownloadTopicProvidesModule_ProvideTopicListFactory;
import com.weibo.wbalk.mvp.contract.MyDownloadTopicContract;
import com.weibo.wbalk.mvp.model.MyDownloadTopicModel;
import com.weibo.wbalk.mvp.model.MyDownloadTopicModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.presenter.MyDownloadTopicPresenter;
import com.weibo.wbalk.mvp.presenter.MyDownloadTopicPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadTopicFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadTopicFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyDownloadTopicComponent implements MyDownloadTopicComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyDownloadTopicModel> myDownloadTopicModelProvider;

  private Provider<com.weibo.wbalk.mvp.contract.MyDownloadTopicContract.View> viewProvider;

  // Created once per component and shared by the adapter, the presenter and the fragment.
  private Provider<List<CaseTopic>> provideTopicListProvider;

  private Provider<MarketingTopicListAdapter> provideMyDownloadTopicAdapterProvider;

  private Provider<MyDownloadTopicPresenter> myDownloadTopicPresenterProvider;

  // Private; reached through builder().build() once both inputs pass the null checks.
  private DaggerMyDownloadTopicComponent(MyDownloadTopicProvidesModule myDownloadTopicProvidesModuleParam, AppComponent appComponentParam, MyDownloadTopicContract.View viewParam) {
    initialize(myDownloadTopicProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyDownloadTopicComponent.Builder builder() {
    return new Builder();
  }

  // Each provider takes ones assigned above it, so this order must be kept: list, then adapter,
  // then presenter last.
  private void initialize(final MyDownloadTopicProvidesModule myDownloadTopicProvidesModuleParam, final AppComponent appComponentParam, final MyDownloadTopicContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Memoized, so the repository manager is requested only when the model is first built.
    this.myDownloadTopicModelProvider = DoubleCheck.provider(MyDownloadTopicModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Memoizing the list provider is what lets the adapter, presenter and fragment share a single
    // list.
    this.provideTopicListProvider = DoubleCheck.provider(MyDownloadTopicProvidesModule_ProvideTopicListFactory.create(myDownloadTopicProvidesModuleParam));
    // Built from the memoized list provider, so the adapter shows the same list the fragment
    // receives.
    this.provideMyDownloadTopicAdapterProvider = DoubleCheck.provider(MyDownloadTopicProvidesModule_ProvideMyDownloadTopicAdapterFactory.create(myDownloadTopicProvidesModuleParam, provideTopicListProvider));
    // The model provider is cast to a raw Provider to match the presenter factory; the class
    // suppresses the resulting warnings.
    this.myDownloadTopicPresenterProvider = DoubleCheck.provider(MyDownloadTopicPresenter_Factory.create((Provider) myDownloadTopicModelProvider, viewProvider, provideMyDownloadTopicAdapterProvider, provideTopicListProvider));
  }

  @Override
  public void inject(MyDownloadTopicFragment fragmentParam) {
    injectMyDownloadTopicFragment(fragmentParam);
  }

  // The presenter is obtained first, which also creates the adapter and list; the two following
  // gets hand back those cached objects.
  private MyDownloadTopicFragment injectMyDownloadTopicFragment(MyDownloadTopicFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myDownloadTopicPresenterProvider.get());
    MyDownloadTopicFragment_MembersInjector.injectTopicAdapter(instance, provideMyDownloadTopicAdapterProvider.get());
    MyDownloadTopicFragment_MembersInjector.injectTopicList(instance, provideTopicListProvider.get());
    return instance;
  }

  private static final class Builder implements MyDownloadTopicComponent.Builder {
    private MyDownloadTopicContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyDownloadTopicContract.View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Fails if view or appComponent is missing; a new module is created because none is supplied.
     */
    @Override
    public MyDownloadTopicComponent build() {
      Preconditions.checkBuilderRequirement(view, MyDownloadTopicContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyDownloadTopicComponent(new MyDownloadTopicProvidesModule(), appComponent, view);
    }
  }

  // Calls the app component's repositoryManager() on each get(), keeping no cache of its own.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager is rejected here with a NullPointerException.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
