/*
 * Builds and injects the dependencies of MyFavoriteAndPraiseCaseFragment. The Builder requires a
 * view and an AppComponent, and build pairs them with a new MyFavoriteAndPraiseCaseProvidesModule.
 * initialize chains the providers so that the case list feeds both the adapter and the presenter,
 * and the presenter also takes the model and the view. DoubleCheck memoizes the model, list,
 * adapter and presenter, so every inject on one component hands out the same instances and the
 * fragment, adapter and presenter work on one shared List<CaseItemInfo>.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseCaseProvidesModule;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseCaseProvidesModule_ProvideCaseListFactory;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseCaseProvidesModule_ProvideMyFavoriteAndPraiseCaseAdapterFactory;
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCaseContract;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseCaseModel;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseCaseModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseCasePresenter;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseCasePresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseCaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyFavoriteAndPraiseCaseComponent implements MyFavoriteAndPraiseCaseComponent {
  // This provider has no caching; each get goes back to AppComponent.repositoryManager().
  private Provider<IRepositoryManager> repositoryManagerProvider;

  // The first get creates the model from the repository manager provider, and later gets return
  // the cached model.
  private Provider<MyFavoriteAndPraiseCaseModel> myFavoriteAndPraiseCaseModelProvider;

  // This wraps the view given to the Builder and returns that same object on every get.
  private Provider<MyFavoriteAndPraiseCaseContract.View> viewProvider;

  private Provider<CaseAdapter> provideMyFavoriteAndPraiseCaseAdapterProvider;

  // This single cached list is what the adapter, the presenter and the fragment all end up
  // holding.
  private Provider<List<CaseItemInfo>> provideCaseListProvider;

  private Provider<MyFavoriteAndPraiseCasePresenter> myFavoriteAndPraiseCasePresenterProvider;

  // Only Builder.build calls this, after it has verified that view and appComponent are set.
  private DaggerMyFavoriteAndPraiseCaseComponent(
      MyFavoriteAndPraiseCaseProvidesModule myFavoriteAndPraiseCaseProvidesModuleParam,
      AppComponent appComponentParam,
      MyFavoriteAndPraiseCaseContract.View viewParam) {

    initialize(myFavoriteAndPraiseCaseProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyFavoriteAndPraiseCaseComponent.Builder builder() {
    return new DaggerMyFavoriteAndPraiseCaseComponent.Builder();
  }

  // Each create call captures the current provider fields, so the assignment order below is
  // required. The case list provider must exist before the adapter factory is built, and all four
  // providers must exist before the presenter factory is built.
  private void initialize(
      final MyFavoriteAndPraiseCaseProvidesModule myFavoriteAndPraiseCaseProvidesModuleParam,
      final AppComponent appComponentParam,
      final MyFavoriteAndPraiseCaseContract.View viewParam) {
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(appComponentParam);

    this.myFavoriteAndPraiseCaseModelProvider =
        DoubleCheck.provider(
            MyFavoriteAndPraiseCaseModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.provideCaseListProvider = DoubleCheck.provider(MyFavoriteAndPraiseCaseProvidesModule_ProvideCaseListFactory.create(myFavoriteAndPraiseCaseProvidesModuleParam));

    this.provideMyFavoriteAndPraiseCaseAdapterProvider = DoubleCheck.provider(MyFavoriteAndPraiseCaseProvidesModule_ProvideMyFavoriteAndPraiseCaseAdapterFactory.create(myFavoriteAndPraiseCaseProvidesModuleParam, provideCaseListProvider));

    // The raw cast hands the model provider to the presenter factory without generic checks. It
    // relies on the class-level suppression of rawtypes and unchecked warnings.
    this.myFavoriteAndPraiseCasePresenterProvider =
        DoubleCheck.provider(
            MyFavoriteAndPraiseCasePresenter_Factory.create(
                (Provider) myFavoriteAndPraiseCaseModelProvider,
                viewProvider,
                provideMyFavoriteAndPraiseCaseAdapterProvider,
                provideCaseListProvider));
  }

  @Override
  public void inject(MyFavoriteAndPraiseCaseFragment fragment) {
    injectMyFavoriteAndPraiseCaseFragment(fragment);
  }

  private MyFavoriteAndPraiseCaseFragment injectMyFavoriteAndPraiseCaseFragment(MyFavoriteAndPraiseCaseFragment instance) {
    // Resolving the presenter first creates the adapter and the case list as a side effect.
    // Because those providers are memoized, the two injections that follow receive the same
    // objects the presenter holds.
    BaseFragment_MembersInjector.injectMPresenter(instance, myFavoriteAndPraiseCasePresenterProvider.get());
    MyFavoriteAndPraiseCaseFragment_MembersInjector.injectCaseAdapter(instance, provideMyFavoriteAndPraiseCaseAdapterProvider.get());
    MyFavoriteAndPraiseCaseFragment_MembersInjector.injectCaseList(instance, provideCaseListProvider.get());
    return instance;
  }

  // The view and appComponent fields start as null, and build refuses to continue while either is
  // unset.
  private static final class Builder implements MyFavoriteAndPraiseCaseComponent.Builder {
    private MyFavoriteAndPraiseCaseContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyFavoriteAndPraiseCaseContract.View view) {
      // A null argument throws NullPointerException here instead of being stored.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
       this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyFavoriteAndPraiseCaseComponent build() {
      // If either setter was skipped, checkBuilderRequirement throws IllegalStateException that
      // names the missing type.
      Preconditions.checkBuilderRequirement(view, MyFavoriteAndPraiseCaseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new module is created for every component, so each component gets its own set of
      // memoized providers.
      return new DaggerMyFavoriteAndPraiseCaseComponent(new MyFavoriteAndPraiseCaseProvidesModule(), appComponent, view);
    }
  }

  // This exposes the AppComponent's repository manager as a Provider for the model factory. A null
  // return from repositoryManager() is turned into a NullPointerException with the message below.
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
