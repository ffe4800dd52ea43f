/*
 * Wires the topic list screen: from an app-wide AppComponent and the screen's view it builds the
 * model, an adapter, a list of CaseTopic and the presenter, then hands them to a
 * TopicListActivity. Callers use builder(), set both view and appComponent, call build() and then
 * inject(activity). initialize links all providers once per component. Each DoubleCheck wrapper
 * creates its object on the first get() and returns that same object afterward, so the activity,
 * the adapter and the presenter all hold one list instance. The repository manager is read from
 * the AppComponent when the model is first created.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.TopicListProvidesModule;
import com.weibo.wbalk.di.module.TopicListProvidesModule_ProvideTopicListAdapterFactory;
import com.weibo.wbalk.di.module.TopicListProvidesModule_ProvideTopicListListFactory;
import com.weibo.wbalk.mvp.contract.TopicListContract;
import com.weibo.wbalk.mvp.model.TopicListModel;
import com.weibo.wbalk.mvp.model.TopicListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.presenter.TopicListPresenter;
import com.weibo.wbalk.mvp.presenter.TopicListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.TopicListActivity;
import com.weibo.wbalk.mvp.ui.activity.TopicListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.TopicListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerTopicListComponent implements TopicListComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<TopicListModel> topicListModelProvider;

    private Provider<TopicListContract.View> viewProvider;

    private Provider<TopicListAdapter> provideTopicListAdapterProvider;

    /**
     * Assigned inside the adapter provider expression in initialize rather than in a statement of
     * its own; it must already be set when the presenter factory line reads it.
     */
    private Provider<List<CaseTopic>> provideTopicListListProvider;

    private Provider<TopicListPresenter> topicListPresenterProvider;

    private DaggerTopicListComponent(TopicListProvidesModule topicListProvidesModuleParam, AppComponent appComponentParam, TopicListContract.View viewParam) {

        initialize(topicListProvidesModuleParam, appComponentParam, viewParam);
    }

    public static TopicListComponent.Builder builder() {
        return new DaggerTopicListComponent.Builder();
    }

    /**
     * Order matters: each factory keeps the provider objects it is given at creation, so every
     * field must be assigned before a later line passes it on. Moving the presenter line above the
     * adapter line would hand the presenter factory a null list provider.
     */
    private void initialize(final TopicListProvidesModule topicListProvidesModuleParam, final AppComponent appComponentParam, final TopicListContract.View viewParam) {

        this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
        // DoubleCheck keeps the first model made, so within one component the repository manager
        // provider is only consulted when that model is created.
        this.topicListModelProvider = DoubleCheck.provider(TopicListModel_Factory.create(repositoryManagerProvider));
        this.viewProvider = InstanceFactory.create(viewParam);
        // The list provider is created and stored inline as the adapter factory's argument, so the
        // adapter and the presenter read the same cached list.
        this.provideTopicListAdapterProvider =
                DoubleCheck.provider(
                        TopicListProvidesModule_ProvideTopicListAdapterFactory.create(
                                topicListProvidesModuleParam, provideTopicListListProvider = DoubleCheck.provider(TopicListProvidesModule_ProvideTopicListListFactory.create(topicListProvidesModuleParam))));

        topicListPresenterProvider = DoubleCheck.provider(TopicListPresenter_Factory.create((Provider) topicListModelProvider, viewProvider, provideTopicListAdapterProvider, provideTopicListListProvider));
    }


    @Override
    public void inject(TopicListActivity topicListActivity) {
        injectTopicListActivity(topicListActivity);
    }

    /**
     * Reads from the cached providers, so calling inject twice on one component gives both
     * activities the same presenter, adapter and list instances.
     */
    private TopicListActivity injectTopicListActivity(TopicListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, topicListPresenterProvider.get());
        TopicListActivity_MembersInjector.injectTopicListAdapter(instance, provideTopicListAdapterProvider.get());
        TopicListActivity_MembersInjector.injectTopicList(instance, provideTopicListListProvider.get());
        return instance;
    }

    private static final class Builder implements TopicListComponent.Builder {
        private TopicListContract.View view;

        private AppComponent appComponent;

        @Override
        public DaggerTopicListComponent.Builder view(TopicListContract.View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);

            return this;
        }

        @Override
        public DaggerTopicListComponent.Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);

            return this;
        }

        @Override
        public TopicListComponent build() {
            // Throws IllegalStateException if view or appComponent was never set; the setters
            // already reject null with a NullPointerException.
            Preconditions.checkBuilderRequirement(view, TopicListContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            return new DaggerTopicListComponent(new TopicListProvidesModule(), appComponent, view);
        }
    }

    private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppComponentRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Not cached here; if the AppComponent returns a null repository manager, this throws
            // a NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
