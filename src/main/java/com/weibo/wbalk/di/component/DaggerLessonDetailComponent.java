/*
 * Gives the lesson detail activity its presenter, assembled from a memoized model, the activity's
 * view and the application's RxErrorHandler. The Builder holds the AppComponent and view until
 * build verifies both. The private constructor then wires all providers in initialize, and inject
 * fetches the presenter and sets it on the base activity's field. Nothing beyond provider objects
 * exists until inject first asks for the presenter.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.LessonDetailContract;
import com.weibo.wbalk.mvp.model.LessonDetailModel;
import com.weibo.wbalk.mvp.model.LessonDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.LessonDetailPresenter;
import com.weibo.wbalk.mvp.presenter.LessonDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.LessonDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLessonDetailComponent implements LessonDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<LessonDetailModel> lessonDetailModelProvider;

  private Provider<LessonDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Memoized, so every activity injected by one component instance shares one presenter.
  private Provider<LessonDetailPresenter> lessonDetailPresenterProvider;

  private DaggerLessonDetailComponent(AppComponent appComponentParam, LessonDetailContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static LessonDetailComponent.Builder builder() {
    return new DaggerLessonDetailComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final LessonDetailContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // The model is built lazily on the first get and then cached; the repository manager it needs
    // comes from the AppComponent through the provider above.
    this.lessonDetailModelProvider =
        DoubleCheck.provider(LessonDetailModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    // Left unmemoized, so the error handler is looked up from the AppComponent on each get.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // Assigned last because the factory takes the current values of the three provider fields; the
    // raw cast skips generic type checking for the model provider.
    this.lessonDetailPresenterProvider =
        DoubleCheck.provider(LessonDetailPresenter_Factory.create((Provider) lessonDetailModelProvider,
            viewProvider,
            rxErrorHandlerProvider));
  }

  @Override
  public void inject(LessonDetailActivity activity) {
    injectLessonDetailActivity(activity);
  }

  private LessonDetailActivity injectLessonDetailActivity(LessonDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lessonDetailPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements LessonDetailComponent.Builder {
    private AppComponent appComponent;

    private LessonDetailContract.View view;

    @Override
    public Builder view(LessonDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LessonDetailComponent build() {
      // Throws IllegalStateException naming the missing type if view or appComponent was never
      // set.
      Preconditions.checkBuilderRequirement(view, LessonDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLessonDetailComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Null from the AppComponent's repositoryManager becomes a NullPointerException with this
      // message at the first get.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
