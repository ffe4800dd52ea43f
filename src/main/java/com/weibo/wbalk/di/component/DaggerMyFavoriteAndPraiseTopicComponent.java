/*
 * Builds the object graph for a favorite-and-praise topic fragment: a model over the repository
 * manager, a CaseTopic list, a MarketingTopicListAdapter made from that list, and a presenter that
 * takes all of these along with the view. Builder.build() supplies a new provides-module, and
 * initialize() links the providers in dependency order. The DoubleCheck wrappers make each object
 * lazy and then reused for the life of this component. As a result, the presenter, the adapter and
 * the fragment all get the same topic list instance. inject() hands the presenter, list and
 * adapter to the fragment.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseTopicProvidesModule;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseTopicProvidesModule_ProvideMyFavoriteAndPraiseTopicAdapterFactory;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseTopicProvidesModule_ProvideTopicListFactory;
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseTopicContract;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseTopicModel;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseTopicModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseTopicPresenter;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseTopicPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseTopicFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseTopicFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyFavoriteAndPraiseTopicComponent implements MyFavoriteAndPraiseTopicComponent {
  // Each get() on this provider delegates to the AppComponent again. Caching happens one level up,
  // in the model provider.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyFavoriteAndPraiseTopicModel> myFavoriteAndPraiseTopicModelProvider;

  private Provider<MyFavoriteAndPraiseTopicContract.View> viewProvider;

  // There is one cached CaseTopic list per component, and the adapter, the presenter and the
  // fragment all read it through this provider.
  private Provider<List<CaseTopic>> provideTopicListProvider;

  private Provider<MarketingTopicListAdapter> provideMyFavoriteAndPraiseTopicAdapterProvider;

  private Provider<MyFavoriteAndPraiseTopicPresenter> myFavoriteAndPraiseTopicPresenterProvider;

  // The constructor is reachable only from Builder.build(), after the view and AppComponent have
  // been checked.
  private DaggerMyFavoriteAndPraiseTopicComponent(MyFavoriteAndPraiseTopicProvidesModule myFavoriteAndPraiseTopicProvidesModuleParam,
      AppComponent appComponentParam, MyFavoriteAndPraiseTopicContract.View viewParam) {
    initialize(myFavoriteAndPraiseTopicProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyFavoriteAndPraiseTopicComponent.Builder builder() {
    return new Builder();
  }

  // Each provider must be assigned before it appears as an argument on a later line. The topic
  // list comes before the adapter and presenter because both factories receive its provider.
  private void initialize(final MyFavoriteAndPraiseTopicProvidesModule myFavoriteAndPraiseTopicProvidesModuleParam,
      final AppComponent appComponentParam, final MyFavoriteAndPraiseTopicContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.myFavoriteAndPraiseTopicModelProvider = DoubleCheck.provider(MyFavoriteAndPraiseTopicModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideTopicListProvider = DoubleCheck
        .provider(MyFavoriteAndPraiseTopicProvidesModule_ProvideTopicListFactory.create(myFavoriteAndPraiseTopicProvidesModuleParam));
    this.provideMyFavoriteAndPraiseTopicAdapterProvider = DoubleCheck
        .provider(MyFavoriteAndPraiseTopicProvidesModule_ProvideMyFavoriteAndPraiseTopicAdapterFactory.create(myFavoriteAndPraiseTopicProvidesModuleParam, provideTopicListProvider));
    // Raw casts pass the model and adapter providers to the presenter factory; the class's
    // suppressed warnings cover them.
    this.myFavoriteAndPraiseTopicPresenterProvider = DoubleCheck.provider(MyFavoriteAndPraiseTopicPresenter_Factory.create((Provider) myFavoriteAndPraiseTopicModelProvider, viewProvider, (Provider) provideMyFavoriteAndPraiseTopicAdapterProvider, provideTopicListProvider));
  }

  @Override
  public void inject(MyFavoriteAndPraiseTopicFragment myFavoriteAndPraiseTopicFragment) {
    injectMyFavoriteAndPraiseTopicFragment(myFavoriteAndPraiseTopicFragment);
  }

  // The presenter, list and adapter are each fetched from a caching provider. Calling inject() on
  // a second fragment with the same component therefore reuses all three rather than building new
  // ones.
  private MyFavoriteAndPraiseTopicFragment injectMyFavoriteAndPraiseTopicFragment(MyFavoriteAndPraiseTopicFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myFavoriteAndPraiseTopicPresenterProvider.get());
    MyFavoriteAndPraiseTopicFragment_MembersInjector.injectTopicList(instance, provideTopicListProvider.get());
    MyFavoriteAndPraiseTopicFragment_MembersInjector.injectTopicAdapter(instance, provideMyFavoriteAndPraiseTopicAdapterProvider.get());
    return instance;
  }

  // Both view and appComponent must be set. The module is never taken from the caller; build()
  // creates it.
  private static final class Builder implements MyFavoriteAndPraiseTopicComponent.Builder {
    private MyFavoriteAndPraiseTopicContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyFavoriteAndPraiseTopicContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException immediately, so build() never sees a null that
      // was set explicitly.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyFavoriteAndPraiseTopicComponent build() {
      // These checks throw IllegalStateException when a setter was skipped entirely, which the
      // setters' own null checks cannot detect.
      Preconditions.checkBuilderRequirement(view, MyFavoriteAndPraiseTopicContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyFavoriteAndPraiseTopicComponent(new MyFavoriteAndPraiseTopicProvidesModule(), appComponent, view);
    }
  }

  // Wraps the AppComponent's repositoryManager() call as a Provider for the model factory.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with this message instead of becoming the
      // model's dependency.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
