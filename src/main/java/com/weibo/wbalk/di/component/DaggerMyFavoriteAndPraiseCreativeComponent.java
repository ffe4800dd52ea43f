/*
 * Builds and injects the dependencies of MyFavoriteAndPraiseCreativeFragment. The Builder takes
 * the view and the AppComponent, and build adds a new MyFavoriteAndPraiseCreativeProvidesModule
 * before the constructor runs initialize. The creative list provider is built before the adapter
 * and the presenter because both capture it, so the fragment's list, the CreativeBlogListAdapter
 * and the presenter all receive one List<Creative> object. DoubleCheck wrapping means the model,
 * list, adapter and presenter are each created at most once per component, and later inject calls
 * get the cached ones.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseCreativeProvidesModule;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseCreativeProvidesModule_ProvideCreativeListFactory;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseCreativeProvidesModule_ProvideMyFavoriteAndPraiseCreativeAdapterFactory;
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCreativeContract;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseCreativeModel;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseCreativeModel_Factory;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseCreativePresenter;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseCreativePresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseCreativeFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseCreativeFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyFavoriteAndPraiseCreativeComponent implements MyFavoriteAndPraiseCreativeComponent {
  // Each get on this provider calls AppComponent.repositoryManager() again, because it is not
  // wrapped in DoubleCheck.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  // This provider is cached, so however many times the presenter or anything else asks, one model
  // object is built per component.
  private Provider<MyFavoriteAndPraiseCreativeModel> myFavoriteAndPraiseCreativeModelProvider;

  // This hands back the exact view passed to the Builder and never builds a new one.
  private Provider<MyFavoriteAndPraiseCreativeContract.View> viewProvider;

  // This is memoized, so the fragment and the presenter receive the same adapter object.
  private Provider<CreativeBlogListAdapter> provideMyFavoriteAndPraiseCreativeAdapterProvider;

  // This is the one list object shared by the adapter, the presenter and the fragment.
  private Provider<List<Creative>> provideCreativeListProvider;

  private Provider<MyFavoriteAndPraiseCreativePresenter> myFavoriteAndPraiseCreativePresenterProvider;

  // The private constructor is reached only from Builder.build, after both required inputs have
  // been checked.
  private DaggerMyFavoriteAndPraiseCreativeComponent(
      MyFavoriteAndPraiseCreativeProvidesModule myFavoriteAndPraiseCreativeProvidesModuleParam,
      AppComponent appComponentParam,
      MyFavoriteAndPraiseCreativeContract.View viewParam) {

    initialize(myFavoriteAndPraiseCreativeProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyFavoriteAndPraiseCreativeComponent.Builder builder() {
    return new DaggerMyFavoriteAndPraiseCreativeComponent.Builder();
  }

  // Factories capture the provider fields at create time, so every provider is assigned before any
  // factory that consumes it. The list comes before the adapter, and all four providers come
  // before the presenter. Reordering these lines would leave a consumer holding a null provider.
  private void initialize(
      final MyFavoriteAndPraiseCreativeProvidesModule myFavoriteAndPraiseCreativeProvidesModuleParam,
      final AppComponent appComponentParam,
      final MyFavoriteAndPraiseCreativeContract.View viewParam) {
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(appComponentParam);

    this.myFavoriteAndPraiseCreativeModelProvider =
        DoubleCheck.provider(
            MyFavoriteAndPraiseCreativeModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.provideCreativeListProvider = DoubleCheck.provider(MyFavoriteAndPraiseCreativeProvidesModule_ProvideCreativeListFactory.create(myFavoriteAndPraiseCreativeProvidesModuleParam));

    this.provideMyFavoriteAndPraiseCreativeAdapterProvider = DoubleCheck.provider(MyFavoriteAndPraiseCreativeProvidesModule_ProvideMyFavoriteAndPraiseCreativeAdapterFactory.create(myFavoriteAndPraiseCreativeProvidesModuleParam, provideCreativeListProvider));

    // The presenter factory receives the model provider through a raw Provider cast, which the
    // class-level rawtypes and unchecked suppression allows.
    this.myFavoriteAndPraiseCreativePresenterProvider =
        DoubleCheck.provider(
            MyFavoriteAndPraiseCreativePresenter_Factory.create(
                (Provider) myFavoriteAndPraiseCreativeModelProvider,
                viewProvider,
                provideMyFavoriteAndPraiseCreativeAdapterProvider,
                provideCreativeListProvider));
  }

  @Override
  public void inject(MyFavoriteAndPraiseCreativeFragment fragment) {
    injectMyFavoriteAndPraiseCreativeFragment(fragment);
  }

  private MyFavoriteAndPraiseCreativeFragment injectMyFavoriteAndPraiseCreativeFragment(MyFavoriteAndPraiseCreativeFragment instance) {
    // Fetching the presenter first forces creation of the memoized adapter and creative list. As a
    // result, the two gets that follow return the very objects the presenter already holds.
    BaseFragment_MembersInjector.injectMPresenter(instance, myFavoriteAndPraiseCreativePresenterProvider.get());
    MyFavoriteAndPraiseCreativeFragment_MembersInjector.injectBlogListAdapter(instance, provideMyFavoriteAndPraiseCreativeAdapterProvider.get());
    MyFavoriteAndPraiseCreativeFragment_MembersInjector.injectCreativeList(instance, provideCreativeListProvider.get());
    return instance;
  }

  // Both fields remain null until set, and build checks each one.
  private static final class Builder implements MyFavoriteAndPraiseCreativeComponent.Builder {
    private MyFavoriteAndPraiseCreativeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyFavoriteAndPraiseCreativeContract.View view) {
      // Preconditions.checkNotNull throws NullPointerException for a null view, so the error
      // appears at the call that passed it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
       this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyFavoriteAndPraiseCreativeComponent build() {
      // checkBuilderRequirement throws IllegalStateException that names the type, for example
      // AppComponent, when its setter was never called.
      Preconditions.checkBuilderRequirement(view, MyFavoriteAndPraiseCreativeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new module per build gives each component its own memoized list, adapter and presenter
      // providers.
      return new DaggerMyFavoriteAndPraiseCreativeComponent(new MyFavoriteAndPraiseCreativeProvidesModule(), appComponent, view);
    }
  }

  // This turns the AppComponent's repositoryManager() method into a Provider for the model
  // factory. If that method returns null, get throws NullPointerException with the message below.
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
