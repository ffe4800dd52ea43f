package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MessageModule_ProvideAdapterFactory;
import com.weibo.wbalk.di.module.MessageModule_ProvideMessageListFactory;
import com.weibo.wbalk.mvp.contract.MessageContract;
import com.weibo.wbalk.mvp.model.MessageModel;
import com.weibo.wbalk.mvp.model.MessageModel_Factory;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.mvp.presenter.MessagePresenter;
import com.weibo.wbalk.mvp.presenter.MessagePresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.MessageDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.MessageListActivity;
import com.weibo.wbalk.mvp.ui.activity.MessageListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.MessageListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerMessageComponent implements MessageComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<MessageModel> messageModelProvider;

    private Provider<MessageContract.View> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * One list per component instance. The adapter, the presenter and the list activity all draw
     * from this provider.
     */
    private Provider<List<MessageEntity>> provideMessageListProvider;

    private Provider<MessageListAdapter> provideAdapterProvider;

    private Provider<MessagePresenter> messagePresenterProvider;

    /**
     * No module object is passed in; the list and adapter factories here are created without one.
     */
    private DaggerMessageComponent(AppComponent appComponentParam, MessageContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static MessageComponent.Builder builder() {
        return new DaggerMessageComponent.Builder();
    }

    private void initialize(final AppComponent appComponentParam, final MessageContract.View viewParam) {
        this.repositoryManagerProvider =
                new DaggerMessageComponent.com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

        this.messageModelProvider =
                DoubleCheck.provider(MessageModel_Factory.create(this.repositoryManagerProvider));

        this.viewProvider = InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider =
                new DaggerMessageComponent.com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

        // The list factory takes no inputs. DoubleCheck keeps the first list it returns for the
        // life of this component.
        this.provideMessageListProvider =
                DoubleCheck.provider(MessageModule_ProvideMessageListFactory.create());

        // This must follow the list-provider assignment so the adapter factory receives a non-null
        // provider. The adapter is cached, like the list.
        this.provideAdapterProvider = DoubleCheck.provider(MessageModule_ProvideAdapterFactory.create(provideMessageListProvider));

        // Built last because it depends on all five providers above. The raw cast skips the
        // generic check on the model provider.
        this.messagePresenterProvider =
                DoubleCheck.provider(
                        MessagePresenter_Factory.create(
                                (Provider) this.messageModelProvider,
                                this.viewProvider,
                                this.rxErrorHandlerProvider,
                                this.provideMessageListProvider,
                                this.provideAdapterProvider));
    }

    @Override
    public void inject(MessageListActivity activity) {
        injectMessageListActivity(activity);
    }

    @Override
    public void inject(MessageDetailActivity activity) {
        injectMessageDetailActivity(activity);
    }

    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
        // The first get() creates the presenter, which builds the list and adapter along the way.
        // The next two injections then hand the activity those same cached objects.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.messagePresenterProvider.get());

        MessageListActivity_MembersInjector.injectMAdapter(instance, this.provideAdapterProvider.get());

        MessageListActivity_MembersInjector.injectMessageList(instance, this.provideMessageListProvider.get());

        return instance;
    }

    /**
     * Only the presenter is injected here. The detail activity gets no adapter or list from this
     * component.
     */
    private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.messagePresenterProvider.get());

        return instance;
    }

    private static final class Builder implements MessageComponent.Builder {
        private MessageContract.View view;

        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public DaggerMessageComponent.Builder view(MessageContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerMessageComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MessageComponent build() {
            // build throws IllegalStateException when view or appComponent was not supplied. The
            // setters already reject null arguments.
            Preconditions.checkBuilderRequirement(view, MessageContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMessageComponent(appComponent, view);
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
            // Each call asks AppComponent again. A null return throws a NullPointerException with
            // the given message, instead of passing null into the model factory.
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
            // Unlike the model or presenter, this provider is not cached, so every request reaches
            // AppComponent.rxErrorHandler().
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
