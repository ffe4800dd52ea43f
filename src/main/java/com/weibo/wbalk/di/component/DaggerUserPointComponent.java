/*
 * Wires the user point screen: from an AppComponent and the screen's view it builds the model, an
 * adapter, a list of UserGoldLog and the presenter, then puts the presenter and the adapter into a
 * UserPointActivity. Callers run builder(), view(...), appComponent(...), build() and then
 * inject(activity). Each DoubleCheck wrapper makes its object on the first get() and returns it
 * afterward, so within one component the adapter and the presenter share the same list. The list
 * itself is not injected into the activity.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.UserPointProvidesModule;
import com.weibo.wbalk.di.module.UserPointProvidesModule_ProvideUserPointAdapterFactory;
import com.weibo.wbalk.di.module.UserPointProvidesModule_ProvideUserPointListFactory;
import com.weibo.wbalk.mvp.contract.UserPointContract;
import com.weibo.wbalk.mvp.model.UserPointModel;
import com.weibo.wbalk.mvp.model.UserPointModel_Factory;
import com.weibo.wbalk.mvp.model.entity.UserGoldLog;
import com.weibo.wbalk.mvp.presenter.UserPointPresenter;
import com.weibo.wbalk.mvp.presenter.UserPointPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.UserPointActivity;
import com.weibo.wbalk.mvp.ui.activity.UserPointActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.UserPointAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerUserPointComponent implements UserPointComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<UserPointModel> userPointModelProvider;

    private Provider<UserPointContract.View> viewProvider;

    private Provider<UserPointAdapter> provideUserPointAdapterProvider;

    /**
     * Set inline inside the adapter provider expression in initialize; it must be non-null before
     * the presenter factory line reads it.
     */
    private Provider<List<UserGoldLog>> provideUserPointListProvider;

    private Provider<UserPointPresenter> userPointPresenterProvider;

    private DaggerUserPointComponent(UserPointProvidesModule userPointProvidesModuleParam, AppComponent appComponentParam, UserPointContract.View viewParam) {

        initialize(userPointProvidesModuleParam, appComponentParam, viewParam);
    }

    public static UserPointComponent.Builder builder() {
        return new DaggerUserPointComponent.Builder();
    }

    /**
     * Each factory keeps the provider references it receives, so the statements must stay in this
     * order: the model, view, adapter and list providers all exist before the presenter factory is
     * built from them.
     */
    private void initialize(final UserPointProvidesModule userPointProvidesModuleParam, final AppComponent appComponentParam, final UserPointContract.View viewParam) {

        this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
        // The model is created once per component, and the repository manager is fetched from the
        // AppComponent at that moment.
        this.userPointModelProvider = DoubleCheck.provider(UserPointModel_Factory.create(repositoryManagerProvider));
        this.viewProvider = InstanceFactory.create(viewParam);
        // Creating the list provider inside the adapter's argument lets the same cached list feed
        // both the adapter and, below, the presenter.
        this.provideUserPointAdapterProvider =
                DoubleCheck.provider(
                        UserPointProvidesModule_ProvideUserPointAdapterFactory.create(
                                userPointProvidesModuleParam, provideUserPointListProvider = DoubleCheck.provider(UserPointProvidesModule_ProvideUserPointListFactory.create(userPointProvidesModuleParam))));

        // The presenter gets the very provider objects the activity injection uses, so the adapter
        // it sees is the one placed in the activity.
        userPointPresenterProvider = DoubleCheck.provider(UserPointPresenter_Factory.create((Provider) userPointModelProvider, viewProvider, provideUserPointAdapterProvider, provideUserPointListProvider));
    }


    @Override
    public void inject(UserPointActivity userPointActivity) {
        injectUserPointActivity(userPointActivity);
    }

    /**
     * Both values come from DoubleCheck providers, so repeated inject calls on one component reuse
     * the same presenter and adapter.
     */
    private UserPointActivity injectUserPointActivity(UserPointActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, userPointPresenterProvider.get());
        UserPointActivity_MembersInjector.injectUserPointAdapter(instance, provideUserPointAdapterProvider.get());
        return instance;
    }

    private static final class Builder implements UserPointComponent.Builder {
        private UserPointContract.View view;

        private AppComponent appComponent;

        @Override
        public DaggerUserPointComponent.Builder view(UserPointContract.View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);

            return this;
        }

        @Override
        public DaggerUserPointComponent.Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);

            return this;
        }

        @Override
        public UserPointComponent build() {
            // A missing view or appComponent fails here with IllegalStateException, not later
            // inside initialize.
            Preconditions.checkBuilderRequirement(view, UserPointContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            // A new UserPointProvidesModule is made for each build, so module-provided objects are
            // never shared between two components.
            return new DaggerUserPointComponent(new UserPointProvidesModule(), appComponent, view);
        }
    }

    private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppComponentRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager from the AppComponent becomes a NullPointerException
            // carrying this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
