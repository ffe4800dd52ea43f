/*
 * Supplies the presenter for a WeDreamLessonDetailActivity. The Builder stores the view and the
 * AppComponent, and build() checks both before handing them to initialize(). initialize()
 * assembles providers in dependency order: repository manager, model, view, error handler,
 * presenter. inject() fetches the component's one presenter and sets it on the activity through
 * BaseActivity_MembersInjector. The model and presenter are cached per component instance, so
 * building a fresh component gives fresh objects.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamLessonDetailContract;
import com.weibo.wbalk.mvp.model.WeDreamLessonDetailModel;
import com.weibo.wbalk.mvp.model.WeDreamLessonDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamLessonDetailPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamLessonDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamLessonDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Suppression is needed because the model provider is passed to the presenter factory through a
 * raw Provider cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamLessonDetailComponent implements WeDreamLessonDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamLessonDetailModel> weDreamLessonDetailModelProvider;

  private Provider<WeDreamLessonDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeDreamLessonDetailPresenter> weDreamLessonDetailPresenterProvider;

  private DaggerWeDreamLessonDetailComponent(AppComponent appComponentParam,
      WeDreamLessonDetailContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static WeDreamLessonDetailComponent.Builder builder() {
    return new Builder();
  }

  // Each field must be assigned before the factory that reads it is created. Moving the presenter
  // line above the model or error-handler lines would hand the factory a null provider.
  private void initialize(final AppComponent appComponentParam,
      final WeDreamLessonDetailContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // Wrapped in DoubleCheck, so the model is built once and the repository manager is fetched
    // from the AppComponent only at that moment.
    this.weDreamLessonDetailModelProvider = DoubleCheck.provider(WeDreamLessonDetailModel_Factory.create(repositoryManagerProvider));
    // Always yields the same view instance passed to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);
    // The presenter is built on the first get() and reused afterwards, so injecting the activity
    // twice through one component shares one presenter.
    this.weDreamLessonDetailPresenterProvider = DoubleCheck.provider(WeDreamLessonDetailPresenter_Factory.create((Provider) weDreamLessonDetailModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WeDreamLessonDetailActivity activity) {
    injectWeDreamLessonDetailActivity(activity);
  }

  private WeDreamLessonDetailActivity injectWeDreamLessonDetailActivity(
      WeDreamLessonDetailActivity instance) {
    // Nothing is created until this get(). A null repository manager or error handler from the
    // AppComponent raises its exception here.
    BaseActivity_MembersInjector.injectMPresenter(instance, weDreamLessonDetailPresenterProvider.get());
    return instance;
  }

  // view() and appComponent() may come in any order; calling one again overwrites the stored
  // value.
  private static final class Builder implements WeDreamLessonDetailComponent.Builder {
    private WeDreamLessonDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamLessonDetailContract.View view) {
      // Null is rejected immediately with a NullPointerException, not deferred to build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamLessonDetailComponent build() {
      // A missing view or appComponent makes build() throw IllegalStateException naming the unset
      // type.
      Preconditions.checkBuilderRequirement(view, WeDreamLessonDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamLessonDetailComponent(appComponent, view);
    }
  }

  // Defers the repository manager lookup to get(), which queries the AppComponent each time and
  // throws NullPointerException if it returns null.
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Lazy, null-checked access to the AppComponent's RxErrorHandler, read only when the presenter
  // is first built.
  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
