/*
 * Wires the exam page's presenter into ExamNewActivity. The builder takes the view and the app
 * component, and both are required. initialize then chains providers: the model gets the
 * repository manager, and the presenter gets the model, the view and the error handler. inject
 * hands the activity its presenter through BaseActivity's member injector.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.ExamNewContract;
import com.weibo.wbalk.mvp.model.ExamNewModel;
import com.weibo.wbalk.mvp.model.ExamNewModel_Factory;
import com.weibo.wbalk.mvp.presenter.ExamNewPresenter;
import com.weibo.wbalk.mvp.presenter.ExamNewPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.ExamNewActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerExamNewComponent implements ExamNewComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ExamNewModel> examNewModelProvider;

  private Provider<ExamNewContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ExamNewPresenter> examNewPresenterProvider;

  /**
   * Providers are built once here, so every inject call on this component shares them.
   */
  private DaggerExamNewComponent(AppComponent appComponentParam, ExamNewContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static ExamNewComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final ExamNewContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    // DoubleCheck keeps the first instance, so this component creates at most one model and one
    // presenter however many times inject runs.
    this.examNewModelProvider = DoubleCheck.provider(ExamNewModel_Factory.create(repositoryManagerProvider));
    // The view given to the builder is returned as is each time.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    // The raw cast hands the ExamNewModel provider to the factory without a generic type check.
    this.examNewPresenterProvider = DoubleCheck.provider(ExamNewPresenter_Factory.create((Provider) examNewModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ExamNewActivity examNewActivity) {
    injectExamNewActivity(examNewActivity);
  }

  private ExamNewActivity injectExamNewActivity(ExamNewActivity instance) {
    // The first get builds the presenter, and through it the model; later calls return the same
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, examNewPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements ExamNewComponent.Builder {
    private ExamNewContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ExamNewContract.View view) {
      // Null is rejected at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ExamNewComponent build() {
      // build fails with an IllegalStateException naming the missing type if view or appComponent
      // was never set.
      Preconditions.checkBuilderRequirement(view, ExamNewContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExamNewComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The repository manager is fetched from the app component on each get; a null from it fails
      // with the message given.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
