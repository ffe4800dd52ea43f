/*
 * Wires the course detail screen: it builds a model backed by the AppComponent's repository
 * manager, wraps the screen's view, and builds a presenter from the two, which inject(activity)
 * places into a WeDreamCourseDetailActivity. Callers must set both view and appComponent on the
 * builder before build(). The model and the presenter are each cached by DoubleCheck, so one
 * component yields one of each no matter how many times inject runs.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamCourseDetailContract;
import com.weibo.wbalk.mvp.model.WeDreamCourseDetailModel;
import com.weibo.wbalk.mvp.model.WeDreamCourseDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamCourseDetailPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamCourseDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamCourseDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerWeDreamCourseDetailComponent implements WeDreamCourseDetailComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<WeDreamCourseDetailModel> weDreamCourseDetailModelProvider;

    private Provider<WeDreamCourseDetailContract.View> viewProvider;

    private Provider<WeDreamCourseDetailPresenter> weDreamCourseDetailPresenterProvider;

    private DaggerWeDreamCourseDetailComponent(AppComponent appComponentParam, WeDreamCourseDetailContract.View viewParam) {

        initialize(appComponentParam, viewParam);
    }

    public static WeDreamCourseDetailComponent.Builder builder() {
        return new DaggerWeDreamCourseDetailComponent.Builder();
    }

    /**
     * The model and view providers must be assigned before the presenter line, because the
     * presenter factory keeps the provider references it is given.
     */
    private void initialize(final AppComponent appComponentParam, final WeDreamCourseDetailContract.View viewParam) {

        this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
        // The repository manager is requested only when the model is first created, which happens
        // through the presenter's first get().
        this.weDreamCourseDetailModelProvider = DoubleCheck.provider(WeDreamCourseDetailModel_Factory.create(repositoryManagerProvider));
        // The view was already checked for null in the builder; InstanceFactory returns that same
        // object on every get().
        this.viewProvider = InstanceFactory.create(viewParam);
        this.weDreamCourseDetailPresenterProvider =
                DoubleCheck.provider(WeDreamCourseDetailPresenter_Factory.create((Provider) weDreamCourseDetailModelProvider, viewProvider));
    }


    @Override
    public void inject(WeDreamCourseDetailActivity weDreamCourseDetailActivity) {
        injectWeDreamCourseDetailActivity(weDreamCourseDetailActivity);
    }

    private WeDreamCourseDetailActivity injectWeDreamCourseDetailActivity(WeDreamCourseDetailActivity instance) {
        // Only the presenter is injected; with the cached provider, a second inject on this
        // component hands over the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, weDreamCourseDetailPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements WeDreamCourseDetailComponent.Builder {
        private WeDreamCourseDetailContract.View view;

        private AppComponent appComponent;

        @Override
        public DaggerWeDreamCourseDetailComponent.Builder view(WeDreamCourseDetailContract.View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);

            return this;
        }

        @Override
        public DaggerWeDreamCourseDetailComponent.Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);

            return this;
        }

        @Override
        public WeDreamCourseDetailComponent build() {
            // Throws IllegalStateException if either setter was skipped; each setter itself throws
            // NullPointerException on null.
            Preconditions.checkBuilderRequirement(view, WeDreamCourseDetailContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            // This screen uses no provides module, so only the AppComponent and view are passed to
            // the constructor.
            return new DaggerWeDreamCourseDetailComponent(appComponent, view);
        }
    }

    private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppComponentRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null result from the AppComponent throws NullPointerException with this message
            // instead of reaching the model.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
