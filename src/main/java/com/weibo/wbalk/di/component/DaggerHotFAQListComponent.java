/*
 * Builds the hot FAQ list activity's presenter, adapter and FAQ list from an app-wide component
 * and a view, then injects them into the activity. The Builder gathers the view and app component
 * and creates the provides module, initialize wires the providers in dependency order, and inject
 * hands out their cached results. Unlike the fragment components, no error handler is taken from
 * the app component here. The presenter, the adapter and the activity share one cached list, and
 * the presenter and activity share one adapter.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.HotFAQListProvidesModule;
import com.weibo.wbalk.di.module.HotFAQListProvidesModule_ProvideHotFAQListFactory;
import com.weibo.wbalk.di.module.HotFAQListProvidesModule_ProvideHotPointAdapterFactory;
import com.weibo.wbalk.mvp.contract.HotFAQListContract;
import com.weibo.wbalk.mvp.model.HotFAQListModel;
import com.weibo.wbalk.mvp.model.HotFAQListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.presenter.HotFAQListPresenter;
import com.weibo.wbalk.mvp.presenter.HotFAQListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.HotFAQListActivity;
import com.weibo.wbalk.mvp.ui.activity.HotFAQListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.HotFAQAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHotFAQListComponent implements HotFAQListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HotFAQListModel> hotFAQListModelProvider;

  private Provider<HotFAQListContract.View> viewProvider;

  // One FAQ list per component, read by the adapter factory, the presenter factory and the
  // activity.
  private Provider<List<FAQ>> provideHotFAQListProvider;

  private Provider<HotFAQAdapter> provideHotPointAdapterProvider;

  private Provider<HotFAQListPresenter> hotFAQListPresenterProvider;

  private DaggerHotFAQListComponent(Builder builder) {

    initialize(builder);

  }

  public static HotFAQListComponent.Builder builder() {
    return new Builder();
  }


  // The list provider is created before the adapter and presenter providers because their
  // factories capture it when created; reordering would give them a null provider.
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent);

    this.hotFAQListModelProvider = DoubleCheck.provider(HotFAQListModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.provideHotFAQListProvider = DoubleCheck.provider(HotFAQListProvidesModule_ProvideHotFAQListFactory.create(builder.hotFAQListProvidesModule));

    // The adapter is created from the cached list provider, so it and the activity's list field
    // refer to the same list.
    this.provideHotPointAdapterProvider = DoubleCheck.provider(HotFAQListProvidesModule_ProvideHotPointAdapterFactory.create(builder.hotFAQListProvidesModule, provideHotFAQListProvider));

    // The presenter factory gets four inputs, with no error handler; the raw Provider cast passes
    // the model provider whatever generic type the factory declares.
    this.hotFAQListPresenterProvider = DoubleCheck.provider(HotFAQListPresenter_Factory.create((Provider) hotFAQListModelProvider, viewProvider, provideHotPointAdapterProvider, provideHotFAQListProvider));
  }

  @Override
  public void inject(HotFAQListActivity activity) {
    injectHotFAQListActivity(activity);
  }


  // All three providers are cached, so injecting a second activity through this component would
  // give it the same presenter, adapter and list.
  private HotFAQListActivity injectHotFAQListActivity(HotFAQListActivity hotFAQListActivity) {
    BaseActivity_MembersInjector.injectMPresenter(hotFAQListActivity, hotFAQListPresenterProvider.get());
    HotFAQListActivity_MembersInjector.injectFaqAdapter(hotFAQListActivity, provideHotPointAdapterProvider.get());
    HotFAQListActivity_MembersInjector.injectFaqList(hotFAQListActivity, provideHotFAQListProvider.get());
    return hotFAQListActivity;
  }

  private static final class Builder implements HotFAQListComponent.Builder {
    private HotFAQListContract.View view;

    private AppComponent appComponent;

    private HotFAQListProvidesModule hotFAQListProvidesModule;

    @Override
    public Builder view(HotFAQListContract.View view) {
      // A null view throws NullPointerException here rather than at build time.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HotFAQListComponent build() {
      // Throws IllegalStateException naming the type when a required setter was skipped.
      Preconditions.checkBuilderRequirement(view, HotFAQListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // No setter here assigns the module, so the first build creates it and later builds on this
      // builder reuse it.
      if (hotFAQListProvidesModule == null) {
        this.hotFAQListProvidesModule = new HotFAQListProvidesModule();
      }
      return new DaggerHotFAQListComponent(this);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the app component becomes a NullPointerException with this
      // message, checked on each get.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
