package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MarketingTopicListProvidesModule;
import com.weibo.wbalk.di.module.MarketingTopicListProvidesModule_ProvideMarketingTopicListAdapterFactory;
import com.weibo.wbalk.di.module.MarketingTopicListProvidesModule_ProvideMarketingTopicListListFactory;
import com.weibo.wbalk.mvp.contract.MarketingTopicListContract;
import com.weibo.wbalk.mvp.model.MarketingTopicListModel;
import com.weibo.wbalk.mvp.model.MarketingTopicListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.presenter.MarketingTopicListPresenter;
import com.weibo.wbalk.mvp.presenter.MarketingTopicListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MarketingTopicListFragment;
import com.weibo.wbalk.mvp.ui.fragment.MarketingTopicListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerMarketingTopicListComponent implements MarketingTopicListComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<MarketingTopicListModel> marketingTopicListModelProvider;

    private Provider<MarketingTopicListContract.View> viewProvider;

    /**
     * Holds the single List<CaseTopic> for this component. The adapter and presenter factories
     * receive this provider rather than building lists of their own.
     */
    private Provider<List<CaseTopic>> provideMarketingTopicListListProvider;

    private Provider<MarketingTopicListAdapter> provideMarketingTopicListAdapterProvider;

    private Provider<MarketingTopicListPresenter> marketingTopicListPresenterProvider;

    /**
     * The module arrives as a parameter only to feed initialize; it is not stored in a field.
     */
    private DaggerMarketingTopicListComponent(MarketingTopicListProvidesModule marketingTopicListProvidesModuleParam, AppComponent appComponentParam, MarketingTopicListContract.View viewParam) {
        initialize(marketingTopicListProvidesModuleParam, appComponentParam, viewParam);
    }

    public static MarketingTopicListComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final MarketingTopicListProvidesModule marketingTopicListProvidesModuleParam, final AppComponent appComponentParam, final MarketingTopicListContract.View viewParam) {
        this.repositoryManagerProvider =
                new DaggerMarketingTopicListComponent.com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

        this.marketingTopicListModelProvider =
                DoubleCheck.provider(MarketingTopicListModel_Factory.create(this.repositoryManagerProvider));

        this.viewProvider = InstanceFactory.create(viewParam);

        // The list must be wired before the adapter, because the adapter factory is given this
        // field and would otherwise receive null.
        this.provideMarketingTopicListListProvider =
                DoubleCheck.provider(MarketingTopicListProvidesModule_ProvideMarketingTopicListListFactory.create(marketingTopicListProvidesModuleParam));

        // Example: the first get() on the adapter provider calls the list provider once, creating
        // the list. A later get() on the list provider, as in fragment injection, returns that
        // same list instance rather than a new one.
        this.provideMarketingTopicListAdapterProvider =
                DoubleCheck.provider(
                        MarketingTopicListProvidesModule_ProvideMarketingTopicListAdapterFactory.create(
                                marketingTopicListProvidesModuleParam, provideMarketingTopicListListProvider));

        // The raw cast passes the model provider without a generic check. This presenter takes the
        // adapter and list providers but no error handler.
        this.marketingTopicListPresenterProvider =
                DoubleCheck.provider(
                        MarketingTopicListPresenter_Factory.create(
                                (Provider) this.marketingTopicListModelProvider,
                                this.viewProvider,
                                this.provideMarketingTopicListAdapterProvider,
                                this.provideMarketingTopicListListProvider));
    }

    @Override
    public void inject(MarketingTopicListFragment fragment) {
        injectMarketingTopicListFragment(fragment);
    }

    private MarketingTopicListFragment injectMarketingTopicListFragment(MarketingTopicListFragment instance) {
        // Presenter injection runs first, so creating the presenter may already have built the
        // adapter and list. Either way, the next two lines receive the cached instances.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.marketingTopicListPresenterProvider.get());

        MarketingTopicListFragment_MembersInjector.injectTopicListAdapter(instance, this.provideMarketingTopicListAdapterProvider.get());

        MarketingTopicListFragment_MembersInjector.injectTopicList(instance, this.provideMarketingTopicListListProvider.get());

        return instance;
    }

    private static final class Builder implements MarketingTopicListComponent.Builder {
        private MarketingTopicListContract.View view;

        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public DaggerMarketingTopicListComponent.Builder view(MarketingTopicListContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerMarketingTopicListComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MarketingTopicListComponent build() {
            Preconditions.checkBuilderRequirement(view, MarketingTopicListContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The module has no builder setter, so build always creates a fresh one with its
            // no-argument constructor. Before that, build throws IllegalStateException if view or
            // appComponent is missing.
            return new DaggerMarketingTopicListComponent(
                    new MarketingTopicListProvidesModule(),
                    appComponent,
                    view);
        }
    }

    private static class com_jess_arms_di_component_AppComponent_repositoryManager
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Fetched from AppComponent on each call. This is the only AppComponent adapter in
            // this graph, since nothing here asks for an error handler.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
