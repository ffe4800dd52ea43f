/*
 * Builds the object graph for the exam-taking activity. initialize chains the repository manager
 * into a cached model and then a cached presenter. Separately, it creates a cached option list and
 * an ExamOptionAdapter built over that list. inject gives an ExamActivity the presenter, that
 * adapter and AppComponent's image loader. The option list goes only to the adapter; the presenter
 * factory takes the model, view and error handler but neither the list nor the adapter.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.ExamDetailModule_ProvideAdapterFactory;
import com.weibo.wbalk.di.module.ExamDetailModule_ProvideExamOptionsListFactory;
import com.weibo.wbalk.mvp.contract.ExamDetailContract;
import com.weibo.wbalk.mvp.model.ExamDetailModel;
import com.weibo.wbalk.mvp.model.ExamDetailModel_Factory;
import com.weibo.wbalk.mvp.model.entity.ExamQuestion;
import com.weibo.wbalk.mvp.presenter.ExamDetailPresenter;
import com.weibo.wbalk.mvp.presenter.ExamDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.ExamActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.ExamOptionAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerExamDetailComponent implements ExamDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ExamDetailModel> examDetailModelProvider;

  private Provider<ExamDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ExamDetailPresenter> examDetailPresenterProvider;

  private Provider<List<ExamQuestion.Option>> provideExamOptionsListProvider;

  private Provider<ExamOptionAdapter> provideAdapterProvider;

  /**
   * Needed after construction because the image loader is fetched from it on every inject call.
   */
  private final AppComponent appComponent;

  private DaggerExamDetailComponent(AppComponent appComponentParam, ExamDetailContract.View viewParam) {

    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static ExamDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment follows dependencies, since each factory captures the provider it is created with.
   * The model must exist before the presenter, and the option list before the adapter.
   */
  private void initialize(final AppComponent appComponentParam, final ExamDetailContract.View viewParam) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManager(appComponentParam);

    // The first presenter request creates the model once, and later requests reuse it.
    this.examDetailModelProvider =
        DoubleCheck.provider(ExamDetailModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // The raw Provider cast passes the model provider without its type argument.
    this.examDetailPresenterProvider =
        DoubleCheck.provider(
            ExamDetailPresenter_Factory.create(
                (Provider) examDetailModelProvider, viewProvider, rxErrorHandlerProvider));

    // Cached no-argument module call. The list is created on first use and then shared with the
    // adapter.
    this.provideExamOptionsListProvider =
        DoubleCheck.provider(ExamDetailModule_ProvideExamOptionsListFactory.create());

    // The adapter is cached, so repeated injections through this component hand out the same
    // adapter object.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            ExamDetailModule_ProvideAdapterFactory.create(provideExamOptionsListProvider));
  }

  @Override
  public void inject(ExamActivity activity) {
    injectExamActivity(activity);
  }

  private ExamActivity injectExamActivity(ExamActivity instance) {
    // Calling get on the presenter and adapter providers here is what first creates them, since
    // DoubleCheck defers construction until requested.
    BaseActivity_MembersInjector.injectMPresenter(instance, examDetailPresenterProvider.get());
    ExamActivity_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    // Not cached: the image loader is requested from AppComponent on each injection, and null
    // throws NullPointerException.
    ExamActivity_MembersInjector.injectImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Null setter arguments throw NullPointerException. build throws IllegalStateException naming
   * the type of any value left unset.
   */
  private static final class Builder implements ExamDetailComponent.Builder {
    private ExamDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ExamDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ExamDetailComponent build() {
      Preconditions.checkBuilderRequirement(view, ExamDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExamDetailComponent(appComponent, view);
    }
  }

  /**
   * Forwards each get to AppComponent.repositoryManager and rejects null. Only the model
   * provider's cache makes this a single call.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each get to AppComponent.rxErrorHandler and rejects null. The presenter factory is
   * its only consumer.
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
