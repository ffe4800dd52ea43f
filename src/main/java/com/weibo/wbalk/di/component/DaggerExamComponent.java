/*
 * Builds the object graph for the exam screens from a view and the AppComponent. initialize wires
 * a cached model, a cached exam list, and an adapter built over that list. It also wires a
 * presenter that takes the model, view, error handler, list and adapter, plus an RxPermissions
 * instance built from the view. Four inject overloads cover the list, introduction, result and
 * welcome activities, and all of them receive the same cached presenter. Only the list activity
 * gets the adapter, and only the result activity gets the image loader, permissions and error
 * handler.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.di.module.ExamModule_ProvideExamListAdapterFactory;
import com.weibo.wbalk.di.module.ExamModule_ProvideExamListFactory;
import com.weibo.wbalk.di.module.ExamModule_ProvideRxPermissionsFactory;
import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.model.ExamModel;
import com.weibo.wbalk.mvp.model.ExamModel_Factory;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.presenter.ExamPresenter;
import com.weibo.wbalk.mvp.presenter.ExamPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.ExamIntroductionActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamListActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.activity.ExamResultActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamResultActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.activity.ExamWelcomeActivity;
import com.weibo.wbalk.mvp.ui.adapter.ExamListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerExamComponent implements ExamComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ExamModel> examModelProvider;

  private Provider<ExamContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached list passed to both the adapter provider and the presenter factory, so the adapter and
   * presenter hold the same list object.
   */
  private Provider<List<ExamEntity>> provideExamListProvider;

  private Provider<ExamListAdapter> provideExamListAdapterProvider;

  private Provider<ExamPresenter> examPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  /**
   * Kept because the result activity's image loader and error handler are read from it at
   * injection time.
   */
  private final AppComponent appComponent;

  private DaggerExamComponent(AppComponent appComponentParam, ExamContract.View viewParam) {

    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static ExamComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: the list comes before the adapter, and the model, view, error handler,
   * list and adapter all come before the presenter. Each factory keeps the provider reference it
   * is created with.
   */
  private void initialize(final AppComponent appComponentParam, final ExamContract.View viewParam) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManager(appComponentParam);

    this.examModelProvider =
        DoubleCheck.provider(ExamModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // The module factory takes no arguments. DoubleCheck makes the first get create the list and
    // every later get return it.
    this.provideExamListProvider =
        DoubleCheck.provider(ExamModule_ProvideExamListFactory.create());

    this.provideExamListAdapterProvider =
        DoubleCheck.provider(ExamModule_ProvideExamListAdapterFactory.create(provideExamListProvider));

    // The raw Provider cast hands over the ExamModel provider without its type argument. The first
    // presenter request also triggers creation of the model, list and adapter.
    this.examPresenterProvider =
        DoubleCheck.provider(
            ExamPresenter_Factory.create(
                (Provider) examModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                provideExamListProvider,
                provideExamListAdapterProvider));

    // Built from the view provider and cached. Nothing else in this graph depends on it, and only
    // the result activity's injection calls get on it.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(ExamModule_ProvideRxPermissionsFactory.create(viewProvider));
  }

  @Override
  public void inject(ExamListActivity activity) {
    injectExamListActivity(activity);
  }

  @Override
  public void inject(ExamIntroductionActivity activity) {
    injectExamIntroductionActivity(activity);
  }

  @Override
  public void inject(ExamResultActivity activity) {
    injectExamResultActivity(activity);
  }

  @Override
  public void inject(ExamWelcomeActivity activity) {
    injectExamWelcomeActivity(activity);
  }

  private ExamListActivity injectExamListActivity(ExamListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, examPresenterProvider.get());
    // This is the same adapter instance the presenter received, because both come from the cached
    // adapter provider.
    ExamListActivity_MembersInjector.injectMAdapter(instance, provideExamListAdapterProvider.get());
    return instance;
  }

  private ExamIntroductionActivity injectExamIntroductionActivity(ExamIntroductionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, examPresenterProvider.get());
    return instance;
  }

  private ExamResultActivity injectExamResultActivity(ExamResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, examPresenterProvider.get());
    // The image loader is read straight from AppComponent each time and must be non-null, or
    // NullPointerException is thrown with the message shown.
    ExamResultActivity_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    ExamResultActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    // Goes to appComponent directly rather than through rxErrorHandlerProvider; both paths apply
    // the same null check.
    ExamResultActivity_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The welcome and introduction activities receive only the presenter.
   */
  private ExamWelcomeActivity injectExamWelcomeActivity(ExamWelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, examPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null immediately. build then fails with IllegalStateException naming
   * whichever of the two was never supplied.
   */
  private static final class Builder implements ExamComponent.Builder {
    private ExamContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ExamContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ExamComponent build() {
      Preconditions.checkBuilderRequirement(view, ExamContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExamComponent(appComponent, view);
    }
  }

  /**
   * Uncached bridge: every get re-reads AppComponent.repositoryManager. The cached model provider
   * is what limits this to one call per component.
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
   * Uncached bridge to AppComponent.rxErrorHandler, consumed only by the presenter factory.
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
