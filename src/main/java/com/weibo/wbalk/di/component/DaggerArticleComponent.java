/*
 * Dagger-generated ArticleComponent that puts a presenter into ArticleActivity. The nested Builder
 * collects the view and AppComponent, checks that both were set, and calls the private
 * constructor, which wires every provider once in initialize(). The repository manager is fetched
 * from AppComponent on demand, the model and presenter are wrapped in DoubleCheck so each is
 * created once per component, and the view is served as the fixed instance given to the builder.
 * inject() then hands the cached presenter to the activity's base-class field.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.ArticleContract;
import com.weibo.wbalk.mvp.model.ArticleModel;
import com.weibo.wbalk.mvp.model.ArticleModel_Factory;
import com.weibo.wbalk.mvp.presenter.ArticlePresenter;
import com.weibo.wbalk.mvp.presenter.ArticlePresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.ArticleActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerArticleComponent implements ArticleComponent {
    private Provider<ArticleContract.View> viewProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<ArticleModel> articleModelProvider;
    private Provider<ArticlePresenter> articlePresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already validated both
     * arguments.
     */
    private DaggerArticleComponent(AppComponent appComponentParam, ArticleContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    /**
     * Callers chain view() and appComponent() on the returned builder, then call build().
     */
    public static ArticleComponent.Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final ArticleContract.View viewParam) {

        // Adapter that asks AppComponent for its repository manager on every get() call.
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

        // DoubleCheck memoizes the factory, so every request within this component gets the same
        // ArticleModel; it must exist before the presenter factory that consumes it.
        this.articleModelProvider = DoubleCheck.provider(ArticleModel_Factory.create(repositoryManagerProvider));

        // InstanceFactory returns the same builder-supplied view on every get().
        this.viewProvider = InstanceFactory.create(viewParam);

        // The model provider is passed through a raw Provider type to match the factory's
        // parameter; the presenter is also memoized, one per component.
        this.articlePresenterProvider = DoubleCheck.provider(ArticlePresenter_Factory.create((Provider) articleModelProvider, viewProvider));
    }

    @Override
    public void inject(ArticleActivity activity) {
        injectArticleActivity(activity);
    }

    private ArticleActivity injectArticleActivity(ArticleActivity instance) {
        // Sets the presenter field declared in BaseActivity; repeated inject calls on one
        // component hand out the same presenter because its provider is memoized.
        BaseActivity_MembersInjector.injectMPresenter(instance, articlePresenterProvider.get());
        return instance;
    }

    private static final class Builder implements ArticleComponent.Builder {
        private ArticleContract.View view;

        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public Builder view(ArticleContract.View view) {
            // checkNotNull rejects a null view when it is set, not later at build time.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ArticleComponent build() {
            // Fails if view() or appComponent() was never called, before any provider is wired.
            Preconditions.checkBuilderRequirement(view, ArticleContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerArticleComponent(appComponent, view);
        }
    }

    /**
     * Bridges AppComponent's repositoryManager() into the Provider type that ArticleModel_Factory
     * expects.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Throws if AppComponent returns null, because that component method is not declared
            // @Nullable.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
