/*
 * Builds the object graph for the quiz result activity. Besides the presenter, it fills the
 * activity's lesson adapter, lesson list, situation adapter and situation list from a
 * WeDreamQuizResultProvidesModule. One cached lesson list is shared by three consumers: the lesson
 * adapter factory, the presenter factory and the activity's field. The situation list and its
 * adapter reach only the activity. Every binding except the view and the two AppComponent-backed
 * ones is wrapped in DoubleCheck, so each is made at most once per component instance.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.WeDreamQuizResultProvidesModule;
import com.weibo.wbalk.di.module.WeDreamQuizResultProvidesModule_ProvideExamRelatedLessonAdapterFactory;
import com.weibo.wbalk.di.module.WeDreamQuizResultProvidesModule_ProvideExamSituationAdapterFactory;
import com.weibo.wbalk.di.module.WeDreamQuizResultProvidesModule_ProvideExamSituationListFactory;
import com.weibo.wbalk.di.module.WeDreamQuizResultProvidesModule_ProvideLessonListFactory;
import com.weibo.wbalk.mvp.contract.WeDreamQuizResultContract;
import com.weibo.wbalk.mvp.model.WeDreamQuizResultModel;
import com.weibo.wbalk.mvp.model.WeDreamQuizResultModel_Factory;
import com.weibo.wbalk.mvp.model.entity.AnswerSituation;
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson;
import com.weibo.wbalk.mvp.presenter.WeDreamQuizResultPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamQuizResultPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamQuizResultActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamQuizResultActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.ExamRelatedLessonAdapter;
import com.weibo.wbalk.mvp.ui.adapter.QuizSituationAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamQuizResultComponent implements WeDreamQuizResultComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamQuizResultModel> weDreamQuizResultModelProvider;

  private Provider<WeDreamQuizResultContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Cached so that the adapter, the presenter and the activity all receive one list object rather
  // than separate copies.
  private Provider<List<WeDreamLesson>> provideLessonListProvider;

  private Provider<ExamRelatedLessonAdapter> provideExamRelatedLessonAdapterProvider;

  private Provider<WeDreamQuizResultPresenter> weDreamQuizResultPresenterProvider;

  // Like the lesson list, cached so that the situation adapter and the activity share one list.
  private Provider<List<AnswerSituation>> provideExamSituationListProvider;

  private Provider<QuizSituationAdapter> provideExamSituationAdapterProvider;

  // The module always comes from the builder, which creates a new one each time, so there is no
  // path for callers to supply their own module.
  private DaggerWeDreamQuizResultComponent(WeDreamQuizResultProvidesModule weDreamQuizResultProvidesModuleParam,
      AppComponent appComponentParam,
      WeDreamQuizResultContract.View viewParam) {

    initialize(weDreamQuizResultProvidesModuleParam, appComponentParam, viewParam);
  }

  // view and appComponent are both required, while the module is supplied internally by build().
  public static WeDreamQuizResultComponent.Builder builder() {
    return new DaggerWeDreamQuizResultComponent.Builder();
  }

  private void initialize(final WeDreamQuizResultProvidesModule weDreamQuizResultProvidesModuleParam,
      final AppComponent appComponentParam,
      final WeDreamQuizResultContract.View viewParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.weDreamQuizResultModelProvider =
        DoubleCheck.provider(
            WeDreamQuizResultModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    // The lesson list provider must be assigned before the adapter and presenter providers,
    // because both capture this field's current value. Assigning it later would leave them holding
    // null.
    this.provideLessonListProvider =
        DoubleCheck.provider(
            WeDreamQuizResultProvidesModule_ProvideLessonListFactory
                .create(weDreamQuizResultProvidesModuleParam));
    this.provideExamRelatedLessonAdapterProvider =
        DoubleCheck.provider(
            WeDreamQuizResultProvidesModule_ProvideExamRelatedLessonAdapterFactory
                .create(
                    weDreamQuizResultProvidesModuleParam, provideLessonListProvider));
    // The model goes in as a raw Provider to match the factory's parameter type, covered by the
    // class-level suppressions. The presenter receives the same lesson adapter and lesson list
    // providers that the activity is later injected from.
    this.weDreamQuizResultPresenterProvider =
        DoubleCheck.provider(
            WeDreamQuizResultPresenter_Factory
                .create(
                    (Provider) weDreamQuizResultModelProvider,
                    viewProvider,
                    rxErrorHandlerProvider,
                    provideExamRelatedLessonAdapterProvider,
                    provideLessonListProvider));
    // Placed after the presenter because nothing above depends on the situation list. Only the
    // activity's injection reads it and its adapter.
    this.provideExamSituationListProvider =
        DoubleCheck.provider(
            WeDreamQuizResultProvidesModule_ProvideExamSituationListFactory
                .create(weDreamQuizResultProvidesModuleParam));
    this.provideExamSituationAdapterProvider =
        DoubleCheck.provider(
            WeDreamQuizResultProvidesModule_ProvideExamSituationAdapterFactory
                .create(weDreamQuizResultProvidesModuleParam, provideExamSituationListProvider));
  }

  @Override
  public void inject(WeDreamQuizResultActivity activity) {
    injectWeDreamQuizResultActivity(activity);
  }

  private WeDreamQuizResultActivity injectWeDreamQuizResultActivity(
      WeDreamQuizResultActivity instance) {
    // Worked order on the first inject: presenterProvider.get() builds the model, the lesson list
    // and the lesson adapter on its way to building the presenter. The next two get() calls return
    // those cached adapter and list, so the activity's fields refer to the objects handed to the
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, weDreamQuizResultPresenterProvider.get());
    WeDreamQuizResultActivity_MembersInjector.injectLessonAdapter(
        instance, provideExamRelatedLessonAdapterProvider.get());
    WeDreamQuizResultActivity_MembersInjector.injectLessonList(
        instance, provideLessonListProvider.get());
    // Getting the situation adapter first resolves and caches the situation list. The following
    // injectExamSituationList call therefore receives that same list instance.
    WeDreamQuizResultActivity_MembersInjector.injectQuizSituationAdapter(
        instance, provideExamSituationAdapterProvider.get());
    WeDreamQuizResultActivity_MembersInjector.injectExamSituationList(
        instance, provideExamSituationListProvider.get());
    return instance;
  }

  private static final class Builder implements WeDreamQuizResultComponent.Builder {
    private WeDreamQuizResultContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamQuizResultContract.View view) {
      // Fails at once with a NullPointerException on null, so build() only sees values that were
      // never set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamQuizResultComponent build() {
      // Throws IllegalStateException naming the missing type if its setter was skipped.
      Preconditions.checkBuilderRequirement(view, WeDreamQuizResultContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new module is created on every build(), so separate components do not share module state
      // or the lists it provides.
      return new DaggerWeDreamQuizResultComponent(new WeDreamQuizResultProvidesModule(), appComponent, view);
    }
  }

  private static class RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Guards against the AppComponent returning null, failing with this message instead of
      // passing null to the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same null guard for the error handler passed to the presenter.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
