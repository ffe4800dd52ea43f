/*
 * Wires the course list screen: from an AppComponent and the screen's view it builds the model, an
 * adapter, a list of WeDreamCourse and the presenter, which also receives the AppComponent's
 * RxErrorHandler. inject(activity) gives the activity the presenter, the adapter and the list.
 * Callers set view and appComponent on the builder, then call build() and inject. Each DoubleCheck
 * wrapper makes its object on the first get() and keeps it, so within one component the activity,
 * the adapter and the presenter share one list. The error handler provider is not cached, so each
 * of its get() calls asks the AppComponent again.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.WeDreamCourseListProvidesModule;
import com.weibo.wbalk.di.module.WeDreamCourseListProvidesModule_ProvideWeDreamCourseAdapterFactory;
import com.weibo.wbalk.di.module.WeDreamCourseListProvidesModule_ProvideWeDreamCourseListFactory;
import com.weibo.wbalk.mvp.contract.WeDreamCourseListContract;
import com.weibo.wbalk.mvp.model.WeDreamCourseListModel;
import com.weibo.wbalk.mvp.model.WeDreamCourseListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.presenter.WeDreamCourseListPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamCourseListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamCourseListActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamCourseListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamCourseAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerWeDreamCourseListComponent implements WeDreamCourseListComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<WeDreamCourseListModel> weDreamCourseListModelProvider;

    private Provider<WeDreamCourseListContract.View> viewProvider;

    private Provider<WeDreamCourseAdapter> provideWeDreamCourseAdapterProvider;

    /**
     * Assigned inline inside the adapter provider expression in initialize; it has to be set
     * before the presenter line reads it.
     */
    private Provider<List<WeDreamCourse>> provideWeDreamCourseListProvider;

    /**
     * Not wrapped in DoubleCheck; every get() delegates to the AppComponent.
     */
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<WeDreamCourseListPresenter> weDreamCourseListPresenterProvider;

    private DaggerWeDreamCourseListComponent(WeDreamCourseListProvidesModule weDreamCourseListProvidesModuleParam, AppComponent appComponentParam, WeDreamCourseListContract.View viewParam) {

        initialize(weDreamCourseListProvidesModuleParam, appComponentParam, viewParam);
    }

    public static WeDreamCourseListComponent.Builder builder() {
        return new DaggerWeDreamCourseListComponent.Builder();
    }

    /**
     * Each factory keeps the provider objects it is handed, so every provider must be assigned
     * before the line that passes it on. If the presenter line moved up, it would receive null for
     * the list or error handler provider.
     */
    private void initialize(final WeDreamCourseListProvidesModule weDreamCourseListProvidesModuleParam, final AppComponent appComponentParam, final WeDreamCourseListContract.View viewParam) {

        this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
        // The model is created once per component, and the repository manager is fetched from the
        // AppComponent only at that point.
        this.weDreamCourseListModelProvider = DoubleCheck.provider(WeDreamCourseListModel_Factory.create(repositoryManagerProvider));
        this.viewProvider = InstanceFactory.create(viewParam);
        // Creating and storing the list provider inside the adapter's argument means the adapter,
        // the presenter and the activity all read the same cached list.
        this.provideWeDreamCourseAdapterProvider =
                DoubleCheck.provider(
                        WeDreamCourseListProvidesModule_ProvideWeDreamCourseAdapterFactory.create(
                                weDreamCourseListProvidesModuleParam,
                                provideWeDreamCourseListProvider =
                                        DoubleCheck.provider(WeDreamCourseListProvidesModule_ProvideWeDreamCourseListFactory.create(weDreamCourseListProvidesModuleParam))));

        // Must come after the AppComponent is known and before the presenter factory, which takes
        // this provider as its fifth argument.
        this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);

        // The presenter receives the same adapter and list providers used for activity injection,
        // plus the uncached error handler provider.
        this.weDreamCourseListPresenterProvider =
                DoubleCheck.provider(WeDreamCourseListPresenter_Factory.create((Provider) weDreamCourseListModelProvider, viewProvider, provideWeDreamCourseAdapterProvider, provideWeDreamCourseListProvider, rxErrorHandlerProvider));
    }


    @Override
    public void inject(WeDreamCourseListActivity weDreamCourseListActivity) {
        injectWeDreamCourseListActivity(weDreamCourseListActivity);
    }

    /**
     * Values come from the cached providers, so repeated inject calls on one component pass the
     * same presenter, adapter and list to each activity.
     */
    private WeDreamCourseListActivity injectWeDreamCourseListActivity(WeDreamCourseListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, weDreamCourseListPresenterProvider.get());
        WeDreamCourseListActivity_MembersInjector.injectCourseAdapter(instance, provideWeDreamCourseAdapterProvider.get());
        WeDreamCourseListActivity_MembersInjector.injectCourseList(instance, provideWeDreamCourseListProvider.get());
        return instance;
    }

    private static final class Builder implements WeDreamCourseListComponent.Builder {
        private WeDreamCourseListContract.View view;

        private AppComponent appComponent;

        @Override
        public DaggerWeDreamCourseListComponent.Builder view(WeDreamCourseListContract.View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);

            return this;
        }

        @Override
        public DaggerWeDreamCourseListComponent.Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);

            return this;
        }

        @Override
        public WeDreamCourseListComponent build() {
            // Fails with IllegalStateException if view or appComponent was never set.
            Preconditions.checkBuilderRequirement(view, WeDreamCourseListContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            // A fresh WeDreamCourseListProvidesModule is made per build, so two components never
            // share the module's adapter or list.
            return new DaggerWeDreamCourseListComponent(new WeDreamCourseListProvidesModule(), appComponent, view);
        }
    }

    private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppComponentRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager from the AppComponent throws NullPointerException with
            // this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Called on every get(); a null handler from the AppComponent throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
