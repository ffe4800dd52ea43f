/*
 * Wires MyDownloadCaseFragment to its presenter, case adapter and case list. A view and the
 * app-level component go into the builder, initialize turns them into linked providers, and inject
 * assigns the fragment's members. Every provider except the view and repository ones is memoized
 * per component, so the list the fragment holds is the same object the adapter and presenter use.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyDownloadCaseProvidesModule;
import com.weibo.wbalk.di.module.MyDownloadCaseProvidesModule_ProvideCaseListFactory;
import com.weibo.wbalk.di.module.MyDownloadCaseProvidesModule_ProvideMyDownLoadCaseAdapterFactory;
import com.weibo.wbalk.mvp.contract.MyDownloadCaseContract;
import com.weibo.wbalk.mvp.model.MyDownloadCaseModel;
import com.weibo.wbalk.mvp.model.MyDownloadCaseModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.MyDownloadCasePresenter;
import com.weibo.wbalk.mvp.presenter.MyDownloadCasePresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadCaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyDownloadCaseComponent implements MyDownloadCaseComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyDownloadCaseModel> myDownloadCaseModelProvider;

  private Provider<com.weibo.wbalk.mvp.contract.MyDownloadCaseContract.View> viewProvider;

  // One cached list per component, shared by adapter, presenter and fragment.
  private Provider<List<CaseItemInfo>> provideCaseListProvider;

  private Provider<CaseAdapter> provideMyDownLoadCaseAdapterProvider;

  private Provider<MyDownloadCasePresenter> myDownloadCasePresenterProvider;

  // Reached only through Builder.build(), after both required inputs are checked.
  private DaggerMyDownloadCaseComponent(MyDownloadCaseProvidesModule myDownloadCaseProvidesModuleParam, AppComponent appComponentParam, MyDownloadCaseContract.View viewParam) {
    initialize(myDownloadCaseProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyDownloadCaseComponent.Builder builder() {
    return new Builder();
  }

  // Each line depends on providers assigned earlier: list before adapter, and model, view, adapter
  // and list before presenter; reordering would pass null providers.
  private void initialize(final MyDownloadCaseProvidesModule myDownloadCaseProvidesModuleParam, final AppComponent appComponentParam, final MyDownloadCaseContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Memoized, so the model and its repository manager lookup happen at most once per component.
    this.myDownloadCaseModelProvider = DoubleCheck.provider(MyDownloadCaseModel_Factory.create(repositoryManagerProvider));
    // Returns the same view on every get(); the builder has already ensured it is non-null.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideCaseListProvider = DoubleCheck.provider(MyDownloadCaseProvidesModule_ProvideCaseListFactory.create(myDownloadCaseProvidesModuleParam));
    // The adapter is built from the cached list provider, so it displays the list instance later
    // injected into the fragment.
    this.provideMyDownLoadCaseAdapterProvider = DoubleCheck.provider(MyDownloadCaseProvidesModule_ProvideMyDownLoadCaseAdapterFactory.create(myDownloadCaseProvidesModuleParam, provideCaseListProvider));
    // Casting to a raw Provider makes the model provider fit the presenter factory; the unchecked
    // and rawtypes warnings are suppressed on the class.
    this.myDownloadCasePresenterProvider = DoubleCheck.provider(MyDownloadCasePresenter_Factory.create((Provider) myDownloadCaseModelProvider, viewProvider, provideMyDownLoadCaseAdapterProvider, provideCaseListProvider));
  }

  @Override
  public void inject(MyDownloadCaseFragment fragmentParam) {
    injectMyDownloadCaseFragment(fragmentParam);
  }

  // The presenter is resolved first, which already creates the adapter and list; the following
  // gets return those cached objects.
  private MyDownloadCaseFragment injectMyDownloadCaseFragment(MyDownloadCaseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myDownloadCasePresenterProvider.get());
    MyDownloadCaseFragment_MembersInjector.injectCaseAdapter(instance, provideMyDownLoadCaseAdapterProvider.get());
    MyDownloadCaseFragment_MembersInjector.injectCaseList(instance, provideCaseListProvider.get());
    return instance;
  }

  private static final class Builder implements MyDownloadCaseComponent.Builder {
    private MyDownloadCaseContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyDownloadCaseContract.View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public MyDownloadCaseComponent build() {
      Preconditions.checkBuilderRequirement(view, MyDownloadCaseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module has no state passed in, so a new one is created for each component.
      return new DaggerMyDownloadCaseComponent(new MyDownloadCaseProvidesModule(), appComponent, view);
    }
  }

  // Forwards to the app component on every get(); caching happens only in the model provider that
  // wraps it.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Rejects a null repository manager with a NullPointerException.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
