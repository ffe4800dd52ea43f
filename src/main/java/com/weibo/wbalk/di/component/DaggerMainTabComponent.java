package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.di.module.MainTabModule_ProvideRxPermissionsFactory;
import com.weibo.wbalk.mvp.contract.MainTabContract;
import com.weibo.wbalk.mvp.model.MainTabModel;
import com.weibo.wbalk.mvp.model.MainTabModel_Factory;
import com.weibo.wbalk.mvp.presenter.MainTabPresenter;
import com.weibo.wbalk.mvp.presenter.MainTabPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.MainTabActivity;
import com.weibo.wbalk.mvp.ui.activity.MainTabActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerMainTabComponent implements MainTabComponent {
    /**
     * Kept after construction so that injectMainTabActivity can call rxErrorHandler() on it at
     * injection time.
     */
    private final AppComponent appComponent;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<MainTabModel> mainTabModelProvider;

    private Provider<MainTabContract.View> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<MainTabPresenter> mainTabPresenterProvider;

    /**
     * Cached per component, so repeated injections through one component receive the same
     * RxPermissions object.
     */
    private Provider<RxPermissions> provideRxPermissionsProvider;

    private DaggerMainTabComponent(AppComponent appComponentParam, MainTabContract.View viewParam) {
        this.appComponent = appComponentParam;
        initialize(appComponentParam, viewParam);
    }

    public static MainTabComponent.Builder builder() {
        return new DaggerMainTabComponent.Builder();
    }

    private void initialize(final AppComponent appComponentParam, final MainTabContract.View viewParam) {
        this.repositoryManagerProvider =
                new DaggerMainTabComponent.com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

        // The repository-manager provider must already be assigned here; otherwise the model
        // factory would receive null.
        this.mainTabModelProvider = DoubleCheck.provider(MainTabModel_Factory.create(this.repositoryManagerProvider));

        this.viewProvider = InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider =
                new DaggerMainTabComponent.com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

        // The raw cast on the model provider skips the generic check against the presenter
        // factory's parameter. The presenter is cached, like the model.
        this.mainTabPresenterProvider =
                DoubleCheck.provider(
                        MainTabPresenter_Factory.create(
                                (Provider) this.mainTabModelProvider,
                                this.viewProvider,
                                this.rxErrorHandlerProvider));

        // DoubleCheck里面有一把锁的
        this.provideRxPermissionsProvider =
                DoubleCheck.provider(MainTabModule_ProvideRxPermissionsFactory.create(this.viewProvider));
    }

    @Override
    public void inject(MainTabActivity activity) {
        injectMainTabActivity(activity);
    }

    private MainTabActivity injectMainTabActivity(MainTabActivity instance) {
        // The first get() creates the presenter along with its model. Later injections through
        // this component reuse both.
        BaseActivity_MembersInjector.injectMPresenter(instance, mainTabPresenterProvider.get());

        // The error handler is read from AppComponent directly rather than through
        // rxErrorHandlerProvider, with the same null check. It is therefore fetched again on every
        // injection.
        MainTabActivity_MembersInjector.injectMRxErrorHandler(instance,
                Preconditions.checkNotNull(this.appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));

        MainTabActivity_MembersInjector.injectMRxPermissions(instance, this.provideRxPermissionsProvider.get());

        return instance;
    }

    private static final class Builder implements MainTabComponent.Builder {
        private MainTabContract.View view;

        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public DaggerMainTabComponent.Builder view(MainTabContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerMainTabComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MainTabComponent build() {
            // If either requirement is missing, build throws IllegalStateException naming the
            // missing type, before any provider is created.
            Preconditions.checkBuilderRequirement(view, MainTabContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMainTabComponent(appComponent, view);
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
            // Delegates to AppComponent on each call and fails fast with a NullPointerException if
            // it returns null.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
            implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // The error handler follows the same pattern. Nothing is cached here, so each
            // presenter creation asks AppComponent again.
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
