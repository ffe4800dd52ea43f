/*
 * Builds the object graph that gives an exam question fragment its presenter. The builder takes
 * the app component and the view, and `initialize` links providers from repository manager to
 * model to presenter. `inject` then pulls the presenter and stores it on the fragment. Nothing is
 * created until the first `inject`; the model and presenter are then cached, so later calls on the
 * same component instance hand out the same presenter.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.ExamQuestionContract;
import com.weibo.wbalk.mvp.model.ExamQuestionModel;
import com.weibo.wbalk.mvp.model.ExamQuestionModel_Factory;
import com.weibo.wbalk.mvp.presenter.ExamQuestionPresenter;
import com.weibo.wbalk.mvp.presenter.ExamQuestionPresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.ExamQuestionFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerExamQuestionComponent implements ExamQuestionComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ExamQuestionModel> examQuestionModelProvider;

  private Provider<ExamQuestionContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ExamQuestionPresenter> examQuestionPresenterProvider;

  private DaggerExamQuestionComponent(AppComponent appComponentParam, ExamQuestionContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static ExamQuestionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired in dependency order, each capturing the ones built before it, but no
   * object is built here. The raw `Provider` cast lets the concrete model provider be passed to
   * the presenter factory, and the annotation silences the unchecked and raw-type warnings that
   * cast causes.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final ExamQuestionContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    // `DoubleCheck` memoizes the model, so the repository manager is read from the app component
    // once per component instance, when the presenter is first built.
    this.examQuestionModelProvider = DoubleCheck.provider(ExamQuestionModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    // Also memoized: a second `inject` on this component reuses the first presenter, bound to the
    // same view and model.
    this.examQuestionPresenterProvider = DoubleCheck.provider(ExamQuestionPresenter_Factory.create((Provider) examQuestionModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ExamQuestionFragment examQuestionFragment) {
    injectExamQuestionFragment(examQuestionFragment);
  }

  private ExamQuestionFragment injectExamQuestionFragment(ExamQuestionFragment instance) {
    // The first `get` here is what builds the model and presenter; `BaseFragment_MembersInjector`
    // stores the result in the fragment's presenter field.
    BaseFragment_MembersInjector.injectMPresenter(instance, examQuestionPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs the graph cannot supply itself. Each setter rejects null at once with
   * a `NullPointerException`.
   */
  private static final class Builder implements ExamQuestionComponent.Builder {
    private ExamQuestionContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ExamQuestionContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ExamQuestionComponent build() {
      // Throws `IllegalStateException` naming the missing type when a setter was never called, so
      // an incomplete builder fails here and not at inject time.
      Preconditions.checkBuilderRequirement(view, ExamQuestionContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExamQuestionComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Runs on each `get`, but the model provider caches its result, so in practice this runs
      // once per component. A null from the app component becomes a `NullPointerException` with
      // this message.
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
