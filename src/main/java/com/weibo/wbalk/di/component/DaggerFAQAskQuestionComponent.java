/*
 * Supplies the FAQ question-asking activity with a presenter built from a model, the view and the
 * app's RxErrorHandler. A caller configures the builder with the view and the app component,
 * builds, then calls `inject` with the activity. Repository manager and error handler come from
 * the app component through two small adapter providers. Model and presenter are memoized per
 * component, so one component injecting twice hands out a single presenter.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.FAQAskQuestionContract;
import com.weibo.wbalk.mvp.model.FAQAskQuestionModel;
import com.weibo.wbalk.mvp.model.FAQAskQuestionModel_Factory;
import com.weibo.wbalk.mvp.presenter.FAQAskQuestionPresenter;
import com.weibo.wbalk.mvp.presenter.FAQAskQuestionPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.FAQAskQuestionActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFAQAskQuestionComponent implements FAQAskQuestionComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FAQAskQuestionModel> fAQAskQuestionModelProvider;

  private Provider<FAQAskQuestionContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FAQAskQuestionPresenter> fAQAskQuestionPresenterProvider;

  /**
   * Private, so the builder is the only way in; by then both arguments have passed the null and
   * presence checks.
   */
  private DaggerFAQAskQuestionComponent(AppComponent appComponentParam, FAQAskQuestionContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static FAQAskQuestionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Only stores providers, so the app component's methods are not called yet. The presenter line
   * must come last because it reads the three fields assigned before it. The raw cast passes the
   * model provider where the factory's generic type differs, and the annotation hides the
   * resulting warnings.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final FAQAskQuestionContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    this.fAQAskQuestionModelProvider = DoubleCheck.provider(FAQAskQuestionModel_Factory.create(repositoryManagerProvider));
    // Wraps the view supplied to the builder as a `Provider` whose `get` returns that same object
    // each time.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    // Memoized, so the model, view and error handler are bound into one presenter on the first
    // request and reused after that.
    this.fAQAskQuestionPresenterProvider = DoubleCheck.provider(FAQAskQuestionPresenter_Factory.create((Provider) fAQAskQuestionModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FAQAskQuestionActivity fAQAskQuestionActivity) {
    injectFAQAskQuestionActivity(fAQAskQuestionActivity);
  }

  private FAQAskQuestionActivity injectFAQAskQuestionActivity(FAQAskQuestionActivity instance) {
    // Requesting the presenter here constructs the model first if needed, then the presenter; the
    // activity's presenter field is set through the base activity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, fAQAskQuestionPresenterProvider.get());
    return instance;
  }

  /**
   * Each call to `build` makes a fresh component with its own cached presenter, even when the same
   * builder is reused.
   */
  private static final class Builder implements FAQAskQuestionComponent.Builder {
    private FAQAskQuestionContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FAQAskQuestionContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FAQAskQuestionComponent build() {
      // Checks the view first, then the app component; the first one missing raises
      // `IllegalStateException`.
      Preconditions.checkBuilderRequirement(view, FAQAskQuestionContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFAQAskQuestionComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
      // Delegates to the app component every time it is asked; a null result fails with a
      // `NullPointerException` carrying this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
